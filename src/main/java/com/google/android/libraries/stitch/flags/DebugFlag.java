/*
 * Names a flag and holds its default debug boolean, which is true when only a name is given. The
 * value is not final, so setForTesting can replace it, and later getDefaultDebugValue calls return
 * the replacement.
 */
package com.google.android.libraries.stitch.flags;

import android.support.annotation.Size;

import com.google.common.annotations.VisibleForTesting;

/**
 * Debug flags. The default debug value is true unless given explicitly.
 */
public final class DebugFlag extends Flag {
  private boolean defaultDebugValue;

  public DebugFlag(@Size(max = 31) String name) {
    this(name, /* defaultDebugValue= */ true);
  }

  public DebugFlag(@Size(max = 31) String name, boolean defaultDebugValue) {
    super(name);
    this.defaultDebugValue = defaultDebugValue;
  }

  public boolean getDefaultDebugValue() {
    return defaultDebugValue;
  }

  /**
   * Changes this instance in place, so every holder of the same flag object sees the override
   * until it is set again.
   */
  @VisibleForTesting(productionVisibility = VisibleForTesting.Visibility.NONE)
  public void setForTesting(boolean defaultDebugValue) {
    this.defaultDebugValue = defaultDebugValue;
  }
}
