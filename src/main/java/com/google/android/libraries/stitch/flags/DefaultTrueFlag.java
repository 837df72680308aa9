/*
 * Names a flag whose default boolean starts as true and can change only through the test-only
 * setter.
 */
package com.google.android.libraries.stitch.flags;

import android.support.annotation.Size;

import com.google.common.annotations.VisibleForTesting;

/**
 * Controllable flags. These have default value as true.
 */
public final class DefaultTrueFlag extends Flag {
  private boolean defaultValue = true;

  public DefaultTrueFlag(@Size(max = 31) String name) {
    super(name);
  }

  public boolean getDefaultValue() {
    return defaultValue;
  }

  /**
   * Changes this instance in place, and nothing resets it, so the override stays until it is set
   * again.
   */
  @VisibleForTesting(productionVisibility = VisibleForTesting.Visibility.NONE)
  public void setForTesting(boolean defaultValue) {
    this.defaultValue = defaultValue;
  }
}
