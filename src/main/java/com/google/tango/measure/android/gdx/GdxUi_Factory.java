/*
 * Dagger factory for GdxUi that builds each instance from the activity given by its provider.
 * newGdxUi takes the activity directly and skips the provider.
 */
package com.google.tango.measure.android.gdx;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdxUi_Factory implements Factory<GdxUi> {
  private final Provider<AppCompatActivity> activityProvider;

  public GdxUi_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GdxUi get() {
    return provideInstance(activityProvider);
  }

  public static GdxUi provideInstance(Provider<AppCompatActivity> activityProvider) {
    return new GdxUi(activityProvider.get());
  }

  public static GdxUi_Factory create(Provider<AppCompatActivity> activityProvider) {
    return new GdxUi_Factory(activityProvider);
  }

  public static GdxUi newGdxUi(AppCompatActivity activity) {
    return new GdxUi(activity);
  }
}
