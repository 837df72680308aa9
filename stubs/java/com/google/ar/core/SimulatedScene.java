// Part of the ARCore stand-in, not of ARCore's API: the simulated world's controls that a phone's
// user has, where the camera points and whether something covers it. Sessions read them on every
// update.
package com.google.ar.core;

public final class SimulatedScene {
  /** Looking down at the floor in front of the user. */
  public static final float LOOKING_AT_THE_FLOOR = -45f;

  static volatile float cameraPitch = LOOKING_AT_THE_FLOOR;
  static volatile boolean cameraCovered;

  private SimulatedScene() {}

  /** Tilts the camera up (positive degrees) or down (negative) from level. */
  public static void pointCamera(float pitchDegrees) {
    cameraPitch = pitchDegrees;
  }

  /** While covered, the camera sees nothing and tracking is lost. */
  public static void coverCamera(boolean covered) {
    cameraCovered = covered;
  }

  /**
   * Where a world point shows on a display of this size, in pixels from its top left corner, as
   * the session's camera sees it now.
   */
  public static float[] screenPoint(float x, float y, float z, int width, int height) {
    Pose camera =
        Pose.of(new float[] {0, Session.CAMERA_HEIGHT, 0}, new float[] {1, 0, 0}, cameraPitch);
    float[] local = camera.inverseTransformPoint(new float[] {x, y, z});
    float tan = (float) Math.tan(Math.toRadians(Camera.VERTICAL_FIELD_OF_VIEW) / 2);
    float ndcX = local[0] / (-local[2] * tan * width / height);
    float ndcY = local[1] / (-local[2] * tan);
    return new float[] {(ndcX + 1) / 2 * width, (1 - ndcY) / 2 * height};
  }

  /** Back to the camera looking at the floor, uncovered. */
  public static void reset() {
    cameraPitch = LOOKING_AT_THE_FLOOR;
    cameraCovered = false;
  }
}
