/*
 * Names a flag whose default boolean starts as false and can change only through the test-only
 * setter.
 */
package com.google.android.libraries.stitch.flags;

import android.support.annotation.Size;

import com.google.common.annotations.VisibleForTesting;

/**
 * Controllable flags. These have default value as false.
 */
public final class DefaultFalseFlag extends Flag {
  /**
   * Has no initializer, so it starts as false by the Java field default.
   */
  private boolean defaultValue;

  public DefaultFalseFlag(@Size(max = 31) String name) {
    super(name);
  }

  public boolean getDefaultValue() {
    return defaultValue;
  }

  @VisibleForTesting(productionVisibility = VisibleForTesting.Visibility.NONE)
  public void setForTesting(boolean defaultValue) {
    this.defaultValue = defaultValue;
  }
}
