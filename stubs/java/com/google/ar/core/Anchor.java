// Stand-in for ARCore's Anchor (the real SDK runs only on a phone): a fixed pose in the simulated
// world. It tracks while the session tracks, pauses while tracking finds its place again, and
// stops at once when detached.
package com.google.ar.core;

public class Anchor {
  private final Session session;
  private final Pose pose;
  private boolean detached;

  Anchor(Session session, Pose pose) {
    this.session = session;
    this.pose = pose;
  }

  public Pose getPose() {
    return pose;
  }

  public TrackingState getTrackingState() {
    return detached ? TrackingState.STOPPED : session.getAnchorTrackingState();
  }

  public void detach() {
    if (!detached) {
      detached = true;
      session.detached(this);
    }
  }
}
