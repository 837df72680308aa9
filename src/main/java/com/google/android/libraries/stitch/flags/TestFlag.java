/*
 * Names a flag and holds its default test boolean, which is true when only a name is given. The
 * value is not final, so setForTesting can replace it, and later getDefaultTestValue calls return
 * the replacement.
 */
package com.google.android.libraries.stitch.flags;

import android.support.annotation.Size;

import com.google.common.annotations.VisibleForTesting;

/**
 * Test flags. The default test value is true unless given explicitly.
 */
public final class TestFlag extends Flag {
  private boolean defaultTestValue;

  public TestFlag(@Size(max = 31) String name) {
    this(name, /* defaultTestValue= */ true);
  }

  public TestFlag(@Size(max = 31) String name, boolean defaultTestValue) {
    super(name);
    this.defaultTestValue = defaultTestValue;
  }

  public boolean getDefaultTestValue() {
    return defaultTestValue;
  }

  /**
   * Changes this instance in place, so every holder of the same flag object sees the override
   * until it is set again.
   */
  @VisibleForTesting(productionVisibility = VisibleForTesting.Visibility.NONE)
  public void setForTesting(boolean defaultTestValue) {
    this.defaultTestValue = defaultTestValue;
  }
}
