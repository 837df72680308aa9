package com.google.tango.measure.android;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.tango.measure.state.PreferencesStore;

import dagger.Binds;
import dagger.Provides;

/**
 * Bindings that every activity's module shares: the activity under its framework types, its
 * preferences and its Glide request manager.
 */
@dagger.Module
public abstract class BaseActivityModule<T extends AppCompatActivity> {

  @Binds
  abstract AppCompatActivity appCompatActivity(T activity);

  @Binds
  abstract FragmentActivity fragmentActivity(T activity);

  @Binds
  abstract Activity activity(T activity);

  @Binds
  abstract Context context(T activity);

  /**
   * The app-wide default preferences, which the settings screen also writes, so every activity
   * sees the same values.
   */
  @Provides
  static PreferencesStore preferencesStore(Activity activity) {
    return new PreferencesStoreImpl(PreferenceManager.getDefaultSharedPreferences(activity));
  }

  @Provides
  static RequestManager glideRequestManager(FragmentActivity activity) {
    return Glide.with(activity);
  }
}
