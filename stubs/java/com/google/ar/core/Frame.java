// Stand-in for ARCore's Frame (the real SDK runs only on a phone): one update of the simulated
// session, with what tracking saw in it.
package com.google.ar.core;

import com.google.ar.core.exceptions.SessionPausedException;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Frame {
  private final Session session;
  private final long timestamp;
  private final Camera camera;
  private final List<Plane> updatedPlanes;
  private final List<Anchor> updatedAnchors;
  private final boolean displayGeometryChanged;
  private final int displayWidth;
  private final int displayHeight;
  private final float[] points;

  Frame(
      Session session,
      long timestamp,
      Camera camera,
      List<Plane> updatedPlanes,
      List<Anchor> updatedAnchors,
      boolean displayGeometryChanged,
      int displayWidth,
      int displayHeight,
      float[] points) {
    this.session = session;
    this.timestamp = timestamp;
    this.camera = camera;
    this.updatedPlanes = updatedPlanes;
    this.updatedAnchors = updatedAnchors;
    this.displayGeometryChanged = displayGeometryChanged;
    this.displayWidth = displayWidth;
    this.displayHeight = displayHeight;
    this.points = points;
  }

  public Camera getCamera() {
    return camera;
  }

  /** Nanoseconds. */
  public long getTimestamp() {
    return timestamp;
  }

  @SuppressWarnings("unchecked")
  public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> filterType) {
    List<T> result = new ArrayList<>();
    for (Plane plane : updatedPlanes) {
      if (filterType.isInstance(plane)) {
        result.add((T) plane);
      }
    }
    return result;
  }

  public Collection<Anchor> getUpdatedAnchors() {
    return Collections.unmodifiableList(updatedAnchors);
  }

  public LightEstimate getLightEstimate() {
    return camera.getTrackingState() == TrackingState.TRACKING
        ? new LightEstimate(LightEstimate.State.VALID, 0.5f)
        : new LightEstimate(LightEstimate.State.NOT_VALID, 0f);
  }

  public boolean hasDisplayGeometryChanged() {
    return displayGeometryChanged;
  }

  /**
   * The planes that the ray through a display pixel (x right, y down) meets, closest first.
   */
  public List<HitResult> hitTest(float x, float y) {
    if (!session.isResumed()) {
      throw new SessionPausedException();
    }
    List<HitResult> hits = new ArrayList<>();
    if (camera.getTrackingState() != TrackingState.TRACKING) {
      return hits;
    }
    float[] direction =
        camera.rayDirection(2 * x / displayWidth - 1, 1 - 2 * y / displayHeight);
    Pose pose = camera.getPose();
    float[] origin = {pose.tx(), pose.ty(), pose.tz()};
    for (Plane plane : updatedPlanes) {
      HitResult hit = plane.hit(origin, direction);
      if (hit != null) {
        hits.add(hit);
      }
    }
    hits.sort((a, b) -> Float.compare(a.distance, b.distance));
    return hits;
  }

  /**
   * Maps display coordinates to camera image coordinates. The simulated image is taken upright
   * with the display's aspect ratio, so they are the same. Like ARCore, it reads and writes both
   * buffers from their start, up to the input's limit, and moves neither buffer's position.
   */
  public void transformDisplayUvCoords(FloatBuffer uvCoords, FloatBuffer outUvCoords) {
    for (int i = 0; i < uvCoords.limit(); i++) {
      outUvCoords.put(i, uvCoords.get(i));
    }
  }

  public PointCloud acquirePointCloud() {
    return new PointCloud(timestamp, points);
  }
}
