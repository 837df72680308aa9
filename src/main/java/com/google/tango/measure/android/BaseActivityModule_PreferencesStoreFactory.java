/*
 * Factory for the PreferencesStore. Each get pulls the Activity from its provider and passes it to
 * BaseActivityModule.preferencesStore, which wraps the default SharedPreferences in a new
 * PreferencesStoreImpl.
 */
package com.google.tango.measure.android;

import android.app.Activity;

import com.google.tango.measure.state.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_PreferencesStoreFactory implements Factory<PreferencesStore> {
  private final Provider<Activity> activityProvider;

  public BaseActivityModule_PreferencesStoreFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PreferencesStore get() {
    return provideInstance(activityProvider);
  }

  public static PreferencesStore provideInstance(Provider<Activity> activityProvider) {
    return proxyPreferencesStore(activityProvider.get());
  }

  public static BaseActivityModule_PreferencesStoreFactory create(Provider<Activity> activityProvider) {
    return new BaseActivityModule_PreferencesStoreFactory(activityProvider);
  }

  public static PreferencesStore proxyPreferencesStore(Activity activity) {
    // Rejects a null store with a NullPointerException; a non-null one is returned as is, with no
    // caching in this factory.
    return Preconditions.checkNotNull(
        BaseActivityModule.preferencesStore(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
