/*
 * Lets Dagger construct MeasurementCopyUiComponent from three providers. get() calls
 * provideInstance, which reads the activity, snackbar controller and application control providers
 * once each. It passes them to the package-private constructor, producing a new component on every
 * call, and this factory keeps no instance. create() only stores the providers, and
 * newMeasurementCopyUiComponent builds a component directly from values already in hand.
 */
package com.google.tango.measure.android.measurementcopy;

import android.support.v7.app.AppCompatActivity;

import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.state.ApplicationControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementCopyUiComponent_Factory implements Factory<MeasurementCopyUiComponent> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<SnackbarController> snackbarControllerProvider;

  private final Provider<ApplicationControl> applicationControlProvider;

  public MeasurementCopyUiComponent_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<ApplicationControl> applicationControlProvider) {
    this.activityProvider = activityProvider;
    this.snackbarControllerProvider = snackbarControllerProvider;
    this.applicationControlProvider = applicationControlProvider;
  }

  @Override
  public MeasurementCopyUiComponent get() {
    return provideInstance(activityProvider, snackbarControllerProvider, applicationControlProvider);
  }

  /**
   * Static variant usable without a factory instance; constructing the component also builds its
   * snackbar and fetches the clipboard service, so every call has those effects.
   */
  public static MeasurementCopyUiComponent provideInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<ApplicationControl> applicationControlProvider) {
    return new MeasurementCopyUiComponent(
        activityProvider.get(),
        snackbarControllerProvider.get(),
        applicationControlProvider.get());
  }

  public static MeasurementCopyUiComponent_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<ApplicationControl> applicationControlProvider) {
    return new MeasurementCopyUiComponent_Factory(activityProvider, snackbarControllerProvider, applicationControlProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the three dependencies.
   */
  public static MeasurementCopyUiComponent newMeasurementCopyUiComponent(
      AppCompatActivity activity, SnackbarController snackbarController,
      ApplicationControl applicationControl) {
    return new MeasurementCopyUiComponent(activity, snackbarController, applicationControl);
  }
}
