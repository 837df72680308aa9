/*
 * Dagger factory that supplies ArCoreStatusPresenter with the Activity taken from its provider,
 * building a new presenter on every get(); create wraps a provider and newArCoreStatusPresenter
 * takes the Activity directly.
 */
package com.google.tango.measure.arcore.presenter;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArCoreStatusPresenter_Factory implements Factory<ArCoreStatusPresenter> {
  private final Provider<Activity> activityProvider;

  public ArCoreStatusPresenter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ArCoreStatusPresenter get() {
    return provideInstance(activityProvider);
  }

  public static ArCoreStatusPresenter provideInstance(Provider<Activity> activityProvider) {
    // The Activity is fetched from the provider on each call, not cached by this factory.
    return new ArCoreStatusPresenter(activityProvider.get());
  }

  public static ArCoreStatusPresenter_Factory create(Provider<Activity> activityProvider) {
    return new ArCoreStatusPresenter_Factory(activityProvider);
  }

  public static ArCoreStatusPresenter newArCoreStatusPresenter(Activity activity) {
    return new ArCoreStatusPresenter(activity);
  }
}
