/*
 * Builds ArCoreSession instances for the injector from four providers, one per constructor
 * argument. get() resolves each provider at call time and passes the values straight to the
 * constructor; this factory itself does no caching. create() and provideInstance() expose the same
 * wiring as static helpers, and newArCoreSession() takes values already resolved.
 */
package com.google.tango.measure.arcore;

import android.app.Activity;

import com.google.tango.measure.logging.MeasureLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArCoreSession_Factory implements Factory<ArCoreSession> {
  private final Provider<Activity> activityProvider;

  private final Provider<MeasureLogger> loggerProvider;

  private final Provider<PlaneRegistry> planesProvider;

  private final Provider<AnchorRegistry> anchorsProvider;

  public ArCoreSession_Factory(
      Provider<Activity> activityProvider,
      Provider<MeasureLogger> loggerProvider,
      Provider<PlaneRegistry> planesProvider,
      Provider<AnchorRegistry> anchorsProvider) {
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
    this.planesProvider = planesProvider;
    this.anchorsProvider = anchorsProvider;
  }

  @Override
  public ArCoreSession get() {
    // Each call resolves all four providers again and constructs a new ArCoreSession.
    return provideInstance(activityProvider, loggerProvider, planesProvider, anchorsProvider);
  }

  public static ArCoreSession provideInstance(
      Provider<Activity> activityProvider,
      Provider<MeasureLogger> loggerProvider,
      Provider<PlaneRegistry> planesProvider,
      Provider<AnchorRegistry> anchorsProvider) {
    return new ArCoreSession(
        activityProvider.get(),
        loggerProvider.get(),
        planesProvider.get(),
        anchorsProvider.get());
  }

  public static ArCoreSession_Factory create(
      Provider<Activity> activityProvider,
      Provider<MeasureLogger> loggerProvider,
      Provider<PlaneRegistry> planesProvider,
      Provider<AnchorRegistry> anchorsProvider) {
    return new ArCoreSession_Factory(activityProvider, loggerProvider, planesProvider, anchorsProvider);
  }

  public static ArCoreSession newArCoreSession(
      Activity activity, MeasureLogger logger, Object planes, Object anchors) {
    // The registries arrive as Object and are cast back, so an argument of the wrong type throws
    // ClassCastException here.
    return new ArCoreSession(activity, logger, (PlaneRegistry) planes, (AnchorRegistry) anchors);
  }
}
