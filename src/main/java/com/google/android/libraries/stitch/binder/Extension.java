package com.google.android.libraries.stitch.binder;

/**
 * Marks a class as an extension.
 */
public interface Extension<K> {
  /**
   * Returns the key of this extension.
   */
  K getKey();
}
