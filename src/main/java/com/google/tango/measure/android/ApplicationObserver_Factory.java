/*
 * Factory that builds an ApplicationObserver from an ApplicationControl provider. Nothing here
 * caches, so every get makes a new observer and asks the provider afresh. newApplicationObserver
 * skips the provider for callers that already hold the control.
 */
package com.google.tango.measure.android;

import com.google.tango.measure.state.ApplicationControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationObserver_Factory implements Factory<ApplicationObserver> {
  private final Provider<ApplicationControl> appControlProvider;

  public ApplicationObserver_Factory(Provider<ApplicationControl> appControlProvider) {
    this.appControlProvider = appControlProvider;
  }

  @Override
  public ApplicationObserver get() {
    return provideInstance(appControlProvider);
  }

  public static ApplicationObserver provideInstance(
      Provider<ApplicationControl> appControlProvider) {
    // The provider is read here, at get time, not when the factory is created.
    return new ApplicationObserver(appControlProvider.get());
  }

  public static ApplicationObserver_Factory create(
      Provider<ApplicationControl> appControlProvider) {
    return new ApplicationObserver_Factory(appControlProvider);
  }

  public static ApplicationObserver newApplicationObserver(ApplicationControl appControl) {
    return new ApplicationObserver(appControl);
  }
}
