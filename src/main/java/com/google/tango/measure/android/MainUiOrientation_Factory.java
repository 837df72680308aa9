/*
 * Builds MainUiOrientation objects for Dagger from an activity provider and an ApplicationControl
 * provider. get and provideInstance call each provider's get once per build and return a new
 * instance every time, so nothing is cached here. newMainUiOrientation skips the providers for
 * callers that already hold both values.
 */
package com.google.tango.measure.android;

import android.support.v7.app.AppCompatActivity;

import com.google.tango.measure.state.ApplicationControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainUiOrientation_Factory implements Factory<MainUiOrientation> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ApplicationControl> appControlProvider;

  public MainUiOrientation_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider) {
    this.activityProvider = activityProvider;
    this.appControlProvider = appControlProvider;
  }

  @Override
  public MainUiOrientation get() {
    return provideInstance(activityProvider, appControlProvider);
  }

  public static MainUiOrientation provideInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider) {
    return new MainUiOrientation(activityProvider.get(), appControlProvider.get());
  }

  public static MainUiOrientation_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider) {
    return new MainUiOrientation_Factory(activityProvider, appControlProvider);
  }

  /**
   * Takes values directly, so no provider lookup happens.
   */
  public static MainUiOrientation newMainUiOrientation(
      AppCompatActivity activity, ApplicationControl appControl) {
    return new MainUiOrientation(activity, appControl);
  }
}
