// Stand-in for ARCore's Config (the real SDK runs only on a phone): the session settings the app
// sets. With plane finding disabled, the simulated scene finds no plane.
package com.google.ar.core;

public class Config {
  public enum PlaneFindingMode {
    DISABLED,
    HORIZONTAL,
    VERTICAL,
    HORIZONTAL_AND_VERTICAL
  }

  public enum FocusMode {
    FIXED,
    AUTO
  }

  PlaneFindingMode planeFindingMode = PlaneFindingMode.HORIZONTAL;
  FocusMode focusMode = FocusMode.FIXED;

  public Config(Session session) {}

  public Config setPlaneFindingMode(PlaneFindingMode mode) {
    planeFindingMode = mode;
    return this;
  }

  public Config setFocusMode(FocusMode mode) {
    focusMode = mode;
    return this;
  }
}
