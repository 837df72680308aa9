// Stand-in for ARCore's PointCloud (the real SDK runs only on a phone): the feature points the
// simulated camera sees, as (x, y, z, confidence) in world space.
package com.google.ar.core;

import java.nio.FloatBuffer;

public class PointCloud {
  private final long timestamp;
  private final FloatBuffer points;
  private boolean released;

  PointCloud(long timestamp, float[] points) {
    this.timestamp = timestamp;
    this.points = FloatBuffer.wrap(points.clone());
  }

  public long getTimestamp() {
    return timestamp;
  }

  public FloatBuffer getPoints() {
    if (released) {
      throw new IllegalStateException("The point cloud was released");
    }
    return points;
  }

  public void release() {
    released = true;
  }
}
