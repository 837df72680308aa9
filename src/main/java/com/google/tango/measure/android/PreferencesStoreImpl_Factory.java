/*
 * Builds PreferencesStoreImpl for Dagger from a SharedPreferences provider. Each get call reads
 * the provider once and makes a new PreferencesStoreImpl, so whether instances share one
 * SharedPreferences depends on that provider.
 */
package com.google.tango.measure.android;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreImpl_Factory implements Factory<PreferencesStoreImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesStoreImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesStoreImpl get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static PreferencesStoreImpl provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesStoreImpl(sharedPreferencesProvider.get());
  }

  public static PreferencesStoreImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesStoreImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a SharedPreferences.
   */
  public static PreferencesStoreImpl newPreferencesStoreImpl(
      SharedPreferences sharedPreferences) {
    return new PreferencesStoreImpl(sharedPreferences);
  }
}
