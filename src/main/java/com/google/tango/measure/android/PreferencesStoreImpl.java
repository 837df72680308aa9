/*
 * Thin PreferencesStore adapter over one SharedPreferences instance. Reads return the fallback for
 * absent keys, and the single write goes through an editor.
 */
package com.google.tango.measure.android;

import android.content.SharedPreferences;

import com.google.tango.measure.state.PreferencesStore;

import javax.inject.Inject;

/** {@link PreferencesStore} kept in {@link SharedPreferences}. */
public class PreferencesStoreImpl implements PreferencesStore {
  private final SharedPreferences sharedPreferences;

  @Inject
  PreferencesStoreImpl(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public boolean getBoolean(String key, boolean fallback) {
    return sharedPreferences.getBoolean(key, fallback);
  }

  @Override
  public void setBoolean(String key, boolean value) {
    // apply updates the in-memory values at once and writes to disk in the background, so a
    // following read sees the new value.
    sharedPreferences.edit().putBoolean(key, value).apply();
  }

  @Override
  public String getString(String key, String fallback) {
    return sharedPreferences.getString(key, fallback);
  }

  @Override
  public boolean contains(String key) {
    return sharedPreferences.contains(key);
  }
}
