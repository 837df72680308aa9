package com.google.tango.measure.android.ui;

import android.view.Display;
import android.view.Surface;

import com.google.tango.measure.state.UiOrientation;

/**
 * Static methods for deriving UiOrientation enum values from other Android types.
 */
public final class UiOrientations {

  /**
   * Throws so that even a reflective instantiation fails.
   */
  private UiOrientations() {
    throw new UnsupportedOperationException("no instances");
  }

  /**
   * Transforms an Android rotation value to the corresponding UiOrientation enum.
   *
   * <p>{@link Surface#ROTATION_180 ROTATION_180} and {@link Surface#ROTATION_0 ROTATION_0} map to
   * {@link UiOrientation#PORTRAIT}.
   */
  public static UiOrientation fromDisplay(Display display) {
    // ROTATION_0 and ROTATION_180 both give PORTRAIT, so upside-down cannot be told apart. Any
    // value outside the four constants throws IllegalStateException.
    int rotation = display.getRotation();
    switch (rotation) {
      case Surface.ROTATION_0:
      case Surface.ROTATION_180:
        return UiOrientation.PORTRAIT;
      case Surface.ROTATION_90:
        return UiOrientation.LANDSCAPE;
      case Surface.ROTATION_270:
        return UiOrientation.REVERSE_LANDSCAPE;
    }
    throw new IllegalStateException("Unexpected rotation: " + rotation);
  }
}
