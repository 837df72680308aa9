/*
 * Factory for the UriProvider. Each get takes the Application from its provider and hands it to
 * AndroidAppModule.uriProvider through proxyUriProvider, which rejects a null result. Unlike the
 * stateless factories, it holds a provider, so create builds a new factory each time.
 */
package com.google.tango.measure.android;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidAppModule_UriProviderFactory implements Factory<UriProvider> {
  private final Provider<Application> applicationProvider;

  public AndroidAppModule_UriProviderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UriProvider get() {
    return provideInstance(applicationProvider);
  }

  public static UriProvider provideInstance(Provider<Application> applicationProvider) {
    // The provider is asked for the Application on every call, not once at construction.
    return proxyUriProvider(applicationProvider.get());
  }

  public static AndroidAppModule_UriProviderFactory create(Provider<Application> applicationProvider) {
    return new AndroidAppModule_UriProviderFactory(applicationProvider);
  }

  public static UriProvider proxyUriProvider(Application application) {
    return Preconditions.checkNotNull(
        AndroidAppModule.uriProvider(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
