/*
 * Null-tolerant emptiness check for libGDX arrays: a null array and an array of size zero both
 * count as blank.
 */
package com.google.tango.measure.util;

import com.badlogic.gdx.utils.Array;

public class GdxArrays {
  private GdxArrays() {
    throw new UnsupportedOperationException("no instances");
  }

  public static boolean isBlank(Array<?> array) {
    return array == null || array.size == 0;
  }
}
