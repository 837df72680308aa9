/*
 * Adds MeasurementCopyUiComponent to the Dagger multibound set of LifecycleObserver, so whatever
 * consumes that set receives its lifecycle callbacks.
 */
package com.google.tango.measure.android.measurementcopy;

import android.arch.lifecycle.LifecycleObserver;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

/** Dagger module for the copy measurement component. */
@Module
public abstract class MeasurementCopyModule {

  @Binds
  @IntoSet
  abstract LifecycleObserver lifecycleObserver(MeasurementCopyUiComponent measurementCopyComponent);
}
