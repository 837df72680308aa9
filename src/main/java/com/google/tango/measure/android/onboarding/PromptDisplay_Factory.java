/*
 * Supplies PromptDisplay instances through Dagger's Factory interface from two Providers, one for
 * the activity and one for the Glide RequestManager. get and provideInstance resolve both
 * Providers on every call and build a new PromptDisplay. create only stores the Providers, and
 * newPromptDisplay takes ready values.
 */
package com.google.tango.measure.android.onboarding;

import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptDisplay_Factory implements Factory<PromptDisplay> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<RequestManager> glideRequestManagerProvider;

  public PromptDisplay_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<RequestManager> glideRequestManagerProvider) {
    this.activityProvider = activityProvider;
    this.glideRequestManagerProvider = glideRequestManagerProvider;
  }

  /**
   * Each call returns a separate instance, since nothing is cached in this factory.
   */
  @Override
  public PromptDisplay get() {
    return provideInstance(activityProvider, glideRequestManagerProvider);
  }

  public static PromptDisplay provideInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<RequestManager> glideRequestManagerProvider) {
    return new PromptDisplay(activityProvider.get(), glideRequestManagerProvider.get());
  }

  public static PromptDisplay_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<RequestManager> glideRequestManagerProvider) {
    return new PromptDisplay_Factory(activityProvider, glideRequestManagerProvider);
  }

  public static PromptDisplay newPromptDisplay(
      AppCompatActivity activity, RequestManager glideRequestManager) {
    return new PromptDisplay(activity, glideRequestManager);
  }
}
