/*
 * Builds OnboardingPreferences for Dagger. get reads the PreferencesStore provider once and wraps
 * the result in a new OnboardingPreferences each call, so separate calls give separate objects
 * over whatever store the provider returns.
 */
package com.google.tango.measure.android;

import com.google.tango.measure.state.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPreferences_Factory implements Factory<OnboardingPreferences> {
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public OnboardingPreferences_Factory(Provider<PreferencesStore> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public OnboardingPreferences get() {
    return provideInstance(preferencesStoreProvider);
  }

  public static OnboardingPreferences provideInstance(
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new OnboardingPreferences(preferencesStoreProvider.get());
  }

  public static OnboardingPreferences_Factory create(
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new OnboardingPreferences_Factory(preferencesStoreProvider);
  }

  /**
   * Direct constructor call for callers already holding a store, bypassing the provider.
   */
  public static OnboardingPreferences newOnboardingPreferences(PreferencesStore preferencesStore) {
    return new OnboardingPreferences(preferencesStore);
  }
}
