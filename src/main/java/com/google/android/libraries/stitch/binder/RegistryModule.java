package com.google.android.libraries.stitch.binder;

import android.content.Context;

/**
 * A module that delegates to an {@link AndroidManifestModule}, importing the modules registered
 * in the AndroidManifest.
 */
@Deprecated
public final class RegistryModule implements Module {

  private final AndroidManifestModule delegate;

  public RegistryModule(Context context) {
    delegate = new AndroidManifestModule(context);
  }

  @Override
  public void configure(Context context, Class<?> component, Binder binder) {
    // Unkeyed configuration goes to the manifest module built in the constructor.
    delegate.configure(context, component, binder);
  }

  @Override
  public void configure(Context context, Class component, Object key, Binder binder) {
    // Keyed configuration uses the no-op default, so nothing is bound per key.
    Module.super.configure(context, component, key, binder);
  }
}
