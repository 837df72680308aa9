/*
 * Creates SnackbarMaterialV2 instances for Dagger from a provider of the activity. get() and
 * provideInstance read the provider on each call and return a new instance. create wraps a
 * provider in a factory, and newSnackbarMaterialV2 builds one from a given activity.
 */
package com.google.tango.measure.android.snackbar;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnackbarMaterialV2_Factory implements Factory<SnackbarMaterialV2> {
  private final Provider<AppCompatActivity> activityProvider;

  public SnackbarMaterialV2_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SnackbarMaterialV2 get() {
    return provideInstance(activityProvider);
  }

  public static SnackbarMaterialV2 provideInstance(
      Provider<AppCompatActivity> activityProvider) {
    return new SnackbarMaterialV2(activityProvider.get());
  }

  public static SnackbarMaterialV2_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new SnackbarMaterialV2_Factory(activityProvider);
  }

  public static SnackbarMaterialV2 newSnackbarMaterialV2(AppCompatActivity activity) {
    return new SnackbarMaterialV2(activity);
  }
}
