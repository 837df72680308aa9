/*
 * Factory through which the Dagger graph gets the application Context. get and provideInstance
 * pull the Application from its provider, and proxyApplicationContext passes it to
 * AndroidAppModule.applicationContext. The factory keeps no instance, so each get calls the module
 * method again.
 */
package com.google.tango.measure.android;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidAppModule_ApplicationContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AndroidAppModule_ApplicationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(applicationProvider);
  }

  public static Context provideInstance(Provider<Application> applicationProvider) {
    return proxyApplicationContext(applicationProvider.get());
  }

  public static AndroidAppModule_ApplicationContextFactory create(Provider<Application> applicationProvider) {
    return new AndroidAppModule_ApplicationContextFactory(applicationProvider);
  }

  public static Context proxyApplicationContext(Application application) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being handed on.
    return Preconditions.checkNotNull(
        AndroidAppModule.applicationContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
