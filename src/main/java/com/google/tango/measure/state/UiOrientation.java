package com.google.tango.measure.state;

/** Represents the rotation of a screen. */
public enum UiOrientation {
  /**
   * These are the only three rotations this enum can express.
   */
  PORTRAIT,
  LANDSCAPE,
  REVERSE_LANDSCAPE,
}
