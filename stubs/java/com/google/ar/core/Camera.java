// Stand-in for ARCore's Camera (the real SDK runs only on a phone): the simulated phone camera of
// one frame, a pinhole with a fixed vertical field of view over the display's aspect ratio.
package com.google.ar.core;

public class Camera {
  static final float VERTICAL_FIELD_OF_VIEW = 60f;

  private final Pose pose;
  private final float aspect;
  private final TrackingState trackingState;

  Camera(Pose pose, float aspect, TrackingState trackingState) {
    this.pose = pose;
    this.aspect = aspect;
    this.trackingState = trackingState;
  }

  public Pose getPose() {
    return pose;
  }

  public TrackingState getTrackingState() {
    return trackingState;
  }

  /** A column-major perspective projection, as OpenGL takes it. */
  public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
    float focal = 1 / (float) Math.tan(Math.toRadians(VERTICAL_FIELD_OF_VIEW) / 2);
    for (int i = 0; i < 16; i++) {
      dest[offset + i] = 0;
    }
    dest[offset] = focal / aspect;
    dest[offset + 5] = focal;
    dest[offset + 10] = (far + near) / (near - far);
    dest[offset + 11] = -1;
    dest[offset + 14] = 2 * far * near / (near - far);
  }

  /** The column-major world-to-camera matrix, the inverse of the camera pose. */
  public void getViewMatrix(float[] dest, int offset) {
    float[][] axes = {
      pose.rotateVector(new float[] {1, 0, 0}),
      pose.rotateVector(new float[] {0, 1, 0}),
      pose.rotateVector(new float[] {0, 0, 1})
    };
    float[] t = {pose.tx(), pose.ty(), pose.tz()};
    for (int row = 0; row < 3; row++) {
      float[] axis = axes[row];
      for (int col = 0; col < 3; col++) {
        dest[offset + col * 4 + row] = axis[col];
      }
      dest[offset + 12 + row] = -(axis[0] * t[0] + axis[1] * t[1] + axis[2] * t[2]);
      dest[offset + row * 4 + 3] = 0;
    }
    dest[offset + 15] = 1;
  }

  /** The world direction of the ray through a point in normalized device coordinates. */
  float[] rayDirection(float ndcX, float ndcY) {
    float tan = (float) Math.tan(Math.toRadians(VERTICAL_FIELD_OF_VIEW) / 2);
    return pose.rotateVector(new float[] {ndcX * tan * aspect, ndcY * tan, -1});
  }
}
