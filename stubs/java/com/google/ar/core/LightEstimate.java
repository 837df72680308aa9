// Stand-in for ARCore's LightEstimate (the real SDK runs only on a phone): the simulated room's
// brightness, valid while the camera tracks.
package com.google.ar.core;

public class LightEstimate {
  public enum State {
    NOT_VALID,
    VALID
  }

  private final State state;
  private final float pixelIntensity;

  LightEstimate(State state, float pixelIntensity) {
    this.state = state;
    this.pixelIntensity = pixelIntensity;
  }

  public State getState() {
    return state;
  }

  public float getPixelIntensity() {
    return pixelIntensity;
  }
}
