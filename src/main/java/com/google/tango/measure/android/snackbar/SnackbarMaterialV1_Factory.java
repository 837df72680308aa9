/*
 * Creates SnackbarMaterialV1 instances for Dagger from a provider of the activity. get() and
 * provideInstance read the provider on each call and return a new instance. create wraps a
 * provider in a factory, and newSnackbarMaterialV1 builds one from a given activity.
 */
package com.google.tango.measure.android.snackbar;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnackbarMaterialV1_Factory implements Factory<SnackbarMaterialV1> {
  private final Provider<AppCompatActivity> activityProvider;

  public SnackbarMaterialV1_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SnackbarMaterialV1 get() {
    return provideInstance(activityProvider);
  }

  public static SnackbarMaterialV1 provideInstance(
      Provider<AppCompatActivity> activityProvider) {
    return new SnackbarMaterialV1(activityProvider.get());
  }

  public static SnackbarMaterialV1_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new SnackbarMaterialV1_Factory(activityProvider);
  }

  public static SnackbarMaterialV1 newSnackbarMaterialV1(AppCompatActivity activity) {
    return new SnackbarMaterialV1(activity);
  }
}
