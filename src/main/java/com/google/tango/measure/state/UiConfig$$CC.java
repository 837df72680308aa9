package com.google.tango.measure.state;

/** Default value methods for {@link UiConfig}. */
public abstract class UiConfig$$CC {
  /**
   * The config is ignored, so the result is always 0.3 seconds.
   */
  public static float getDefaultAnimationDurationSeconds(UiConfig config) {
    return 0.3f;
  }
}
