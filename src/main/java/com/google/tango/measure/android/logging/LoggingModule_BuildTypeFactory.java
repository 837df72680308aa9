/*
 * Dagger factory for the named build type string that calls LoggingModule.buildType on the
 * provided Application. Because that method is not @Nullable, its result is checked. A missing
 * manifest meta-data entry makes getString return null, and that null fails here with the message
 * shown instead of reaching the crash reporter switch.
 */
package com.google.tango.measure.android.logging;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_BuildTypeFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public LoggingModule_BuildTypeFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // No caching is done, so each get reads the package manager again.
    return provideInstance(applicationProvider);
  }

  public static String provideInstance(Provider<Application> applicationProvider) {
    return proxyBuildType(applicationProvider.get());
  }

  public static LoggingModule_BuildTypeFactory create(
      Provider<Application> applicationProvider) {
    return new LoggingModule_BuildTypeFactory(applicationProvider);
  }

  public static String proxyBuildType(Application app) {
    // Throws a NullPointerException with this message when the manifest value is absent.
    return Preconditions.checkNotNull(
        LoggingModule.buildType(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
