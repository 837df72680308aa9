package com.google.android.libraries.stitch.binder;

import android.content.Context;

/**
 * A Module configures a set of object mappings to be installed in a Binder.
 */
public interface Module {

  /**
   * Invoked to set object mappings within the given Binder.
   */
  void configure(Context context, Class<?> component, Binder binder);

  /**
   * Invoked to set object mappings within the given Binder for the given key. The default binds
   * nothing, whatever the key.
   */
  default void configure(Context context, Class<?> component, Object key, Binder binder) {
  }
}
