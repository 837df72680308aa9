/*
 * Holds, in final fields, the ARCore plane that a hit test struck and the pose of the hit,
 * returning both through ArPlaneHitResult exactly as they were passed in.
 */
package com.google.tango.measure.arcore;

import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPlaneHitResult;
import com.google.tango.measure.ar.ArPose;

class ArCorePlaneHitResult implements ArPlaneHitResult {

  private final ArCorePlane planeAnchor;
  private final ArPose hitPose;

  ArCorePlaneHitResult(ArCorePlane planeAnchor, ArPose hitPose) {
    this.planeAnchor = planeAnchor;
    this.hitPose = hitPose;
  }

  @Override
  public ArPlane getPlane() {
    return planeAnchor;
  }

  @Override
  public ArPose getHitPose() {
    return hitPose;
  }
}
