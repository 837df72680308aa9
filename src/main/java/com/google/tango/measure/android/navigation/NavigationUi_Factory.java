/*
 * Builds NavigationUi instances from an activity provider. get and provideInstance read the
 * provider on each call and construct a new object, while newNavigationUi takes the activity
 * directly.
 */
package com.google.tango.measure.android.navigation;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationUi_Factory implements Factory<NavigationUi> {
  private final Provider<AppCompatActivity> activityProvider;

  public NavigationUi_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationUi get() {
    return provideInstance(activityProvider);
  }

  /**
   * Each call builds a fresh NavigationUi, and no instance is cached here.
   */
  public static NavigationUi provideInstance(Provider<AppCompatActivity> activityProvider) {
    return new NavigationUi(activityProvider.get());
  }

  public static NavigationUi_Factory create(Provider<AppCompatActivity> activityProvider) {
    return new NavigationUi_Factory(activityProvider);
  }

  public static NavigationUi newNavigationUi(AppCompatActivity activity) {
    return new NavigationUi(activity);
  }
}
