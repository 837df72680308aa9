/*
 * Binds SnackbarMaterialV1 as the SnackbarController and adds it to the LifecycleObserver set, so
 * it receives the lifecycle calls that set up its container.
 */
package com.google.tango.measure.android.snackbar;

import android.arch.lifecycle.LifecycleObserver;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

@Module
public abstract class SnackbarModule {
  @Binds
  abstract SnackbarController snackbarController(SnackbarMaterialV1 implementation);

  @Binds
  @IntoSet
  abstract LifecycleObserver lifecycleObserver(SnackbarMaterialV1 implementation);
}
