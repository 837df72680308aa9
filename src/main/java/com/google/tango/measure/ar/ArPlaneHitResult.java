package com.google.tango.measure.ar;

/**
 * Defines a hit on a plane.
 */
public interface ArPlaneHitResult {
  /**
   * Pose of the hit point.
   */
  ArPose getHitPose();

  /**
   * The plane that was hit.
   */
  ArPlane getPlane();
}
