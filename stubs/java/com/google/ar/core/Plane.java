// Stand-in for ARCore's Plane (the real SDK runs only on a phone): a surface of the simulated
// world, a convex polygon in the X-Z plane of its center pose, whose Y axis is its normal.
package com.google.ar.core;

import com.google.ar.core.exceptions.NotTrackingException;

import java.nio.FloatBuffer;

public class Plane implements Trackable {
  public enum Type {
    HORIZONTAL_UPWARD_FACING,
    HORIZONTAL_DOWNWARD_FACING,
    VERTICAL
  }

  private final Session session;
  private final Type type;
  private final Pose centerPose;
  private final float[] polygon;
  private final float extentX;
  private final float extentZ;

  Plane(Session session, Type type, Pose centerPose, float[] polygon) {
    this.session = session;
    this.type = type;
    this.centerPose = centerPose;
    this.polygon = polygon.clone();
    float maxX = 0;
    float maxZ = 0;
    for (int i = 0; i < polygon.length; i += 2) {
      maxX = Math.max(maxX, Math.abs(polygon[i]));
      maxZ = Math.max(maxZ, Math.abs(polygon[i + 1]));
    }
    extentX = 2 * maxX;
    extentZ = 2 * maxZ;
  }

  public Pose getCenterPose() {
    return centerPose;
  }

  public TrackingState getTrackingState() {
    return session.getTrackingState();
  }

  public Type getType() {
    return type;
  }

  public float getExtentX() {
    return extentX;
  }

  public float getExtentZ() {
    return extentZ;
  }

  /** The polygon's (x, z) pairs in the plane's frame, in a new buffer at position 0. */
  public FloatBuffer getPolygon() {
    return FloatBuffer.wrap(polygon.clone());
  }

  /** No simulated plane is ever merged into another. */
  public Plane getSubsumedBy() {
    return null;
  }

  /** Whether the pose's position, dropped onto the plane, lies inside the polygon. */
  public boolean isPoseInPolygon(Pose pose) {
    float[] local = centerPose.inverseTransformPoint(new float[] {pose.tx(), pose.ty(), pose.tz()});
    boolean inside = false;
    for (int i = 0, j = polygon.length - 2; i < polygon.length; j = i, i += 2) {
      float xi = polygon[i];
      float zi = polygon[i + 1];
      float xj = polygon[j];
      float zj = polygon[j + 1];
      if ((zi > local[2]) != (zj > local[2])
          && local[0] < (xj - xi) * (local[2] - zi) / (zj - zi) + xi) {
        inside = !inside;
      }
    }
    return inside;
  }

  public Anchor createAnchor(Pose pose) {
    if (getTrackingState() != TrackingState.TRACKING) {
      throw new NotTrackingException();
    }
    return session.attach(new Anchor(session, pose));
  }

  /** Where the ray from {@code origin} along {@code direction} meets the plane within its extents. */
  HitResult hit(float[] origin, float[] direction) {
    float[] normal = centerPose.getYAxis();
    float denominator =
        normal[0] * direction[0] + normal[1] * direction[1] + normal[2] * direction[2];
    if (Math.abs(denominator) < 1e-6f) {
      return null;
    }
    float distance =
        (normal[0] * (centerPose.tx() - origin[0])
                + normal[1] * (centerPose.ty() - origin[1])
                + normal[2] * (centerPose.tz() - origin[2]))
            / denominator;
    if (distance <= 0) {
      return null;
    }
    float[] point = {
      origin[0] + distance * direction[0],
      origin[1] + distance * direction[1],
      origin[2] + distance * direction[2]
    };
    float[] local = centerPose.inverseTransformPoint(point);
    if (Math.abs(local[0]) > extentX / 2 || Math.abs(local[2]) > extentZ / 2) {
      return null;
    }
    Pose hitPose =
        new Pose(
            point,
            new float[] {centerPose.qx(), centerPose.qy(), centerPose.qz(), centerPose.qw()});
    return new HitResult(this, hitPose, distance);
  }
}
