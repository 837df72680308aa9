package com.google.ar.core;

/** A plane of the ARCore stand-in whose pose changes, as ARCore refines a plane while tracking. */
public final class MovingPlane extends Plane {
  private Pose centerPose;

  public MovingPlane(Session session, Pose centerPose) {
    super(session, Type.HORIZONTAL_UPWARD_FACING, centerPose, new float[] {1, 1, -1, 1, -1, -1, 1, -1});
    this.centerPose = centerPose;
  }

  public void moveTo(Pose centerPose) {
    this.centerPose = centerPose;
  }

  @Override
  public Pose getCenterPose() {
    return centerPose;
  }
}
