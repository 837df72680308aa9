/*
 * Builds a MeasureLogger for Dagger from a Firebase analytics handle and a build type string by
 * calling LoggingModule.measureLogger. get() reads both providers on every call and routes through
 * proxyMeasureLogger, so no logger is cached here. A null result from the module method is turned
 * into a NullPointerException.
 */
package com.google.tango.measure.android.logging;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;
import com.google.tango.measure.logging.MeasureLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_MeasureLoggerFactory implements Factory<MeasureLogger> {
  private final Provider<GcoreFirebaseAnalytics> analyticsProvider;

  private final Provider<String> buildTypeProvider;

  public LoggingModule_MeasureLoggerFactory(
      Provider<GcoreFirebaseAnalytics> analyticsProvider,
      Provider<String> buildTypeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public MeasureLogger get() {
    return provideInstance(analyticsProvider, buildTypeProvider);
  }

  public static MeasureLogger provideInstance(
      Provider<GcoreFirebaseAnalytics> analyticsProvider,
      Provider<String> buildTypeProvider) {
    return proxyMeasureLogger(analyticsProvider.get(), buildTypeProvider.get());
  }

  public static LoggingModule_MeasureLoggerFactory create(
      Provider<GcoreFirebaseAnalytics> analyticsProvider,
      Provider<String> buildTypeProvider) {
    return new LoggingModule_MeasureLoggerFactory(analyticsProvider, buildTypeProvider);
  }

  public static MeasureLogger proxyMeasureLogger(
      GcoreFirebaseAnalytics analytics, String buildType) {
    // Throws a NullPointerException with this message when LoggingModule.measureLogger returns
    // null, instead of passing null on to the injection site.
    return Preconditions.checkNotNull(
        LoggingModule.measureLogger(analytics, buildType),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
