// Stand-in for ARCore's HitResult (the real SDK runs only on a phone): where a screen point's ray
// meets a trackable.
package com.google.ar.core;

public class HitResult {
  private final Trackable trackable;
  private final Pose hitPose;
  final float distance;

  HitResult(Trackable trackable, Pose hitPose, float distance) {
    this.trackable = trackable;
    this.hitPose = hitPose;
    this.distance = distance;
  }

  public Trackable getTrackable() {
    return trackable;
  }

  public Pose getHitPose() {
    return hitPose;
  }
}
