/*
 * Builds UiConfigImpl for Dagger from a Context provider. Each get call makes a new instance,
 * which reads every resource again.
 */
package com.google.tango.measure.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiConfigImpl_Factory implements Factory<UiConfigImpl> {
  private final Provider<Context> contextProvider;

  public UiConfigImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UiConfigImpl get() {
    return provideInstance(contextProvider);
  }

  public static UiConfigImpl provideInstance(Provider<Context> contextProvider) {
    // The context passed in must carry the app's resources, since the constructor reads R.dimen
    // and R.color values from it.
    return new UiConfigImpl(contextProvider.get());
  }

  public static UiConfigImpl_Factory create(Provider<Context> contextProvider) {
    return new UiConfigImpl_Factory(contextProvider);
  }

  public static UiConfigImpl newUiConfigImpl(Context context) {
    return new UiConfigImpl(context);
  }
}
