/*
 * Builds GlThreadWorker instances for Dagger by resolving the application, GL thread and clock
 * providers on every get(). Each call therefore yields a new worker with its own pending-task slot
 * and disposed flag. Sharing one worker would break, because a second delayed schedule() while a
 * task is pending throws IllegalStateException.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdxScheduler_GlThreadWorker_Factory implements Factory<GdxScheduler.GlThreadWorker> {
  private final Provider<Application> gdxApplicationProvider;

  private final Provider<Thread> glThreadProvider;

  private final Provider<GdxScheduler.Clock> clockProvider;

  public GdxScheduler_GlThreadWorker_Factory(
      Provider<Application> gdxApplicationProvider,
      Provider<Thread> glThreadProvider,
      Provider<GdxScheduler.Clock> clockProvider) {
    this.gdxApplicationProvider = gdxApplicationProvider;
    this.glThreadProvider = glThreadProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GdxScheduler.GlThreadWorker get() {
    return provideInstance(gdxApplicationProvider, glThreadProvider, clockProvider);
  }

  /**
   * All three providers are resolved here; no provider is kept by the worker, unlike the worker
   * provider kept by GdxScheduler.
   */
  public static GdxScheduler.GlThreadWorker provideInstance(
      Provider<Application> gdxApplicationProvider,
      Provider<Thread> glThreadProvider,
      Provider<GdxScheduler.Clock> clockProvider) {
    return new GdxScheduler.GlThreadWorker(
        gdxApplicationProvider.get(), glThreadProvider.get(), clockProvider.get());
  }

  public static GdxScheduler_GlThreadWorker_Factory create(
      Provider<Application> gdxApplicationProvider,
      Provider<Thread> glThreadProvider,
      Provider<GdxScheduler.Clock> clockProvider) {
    return new GdxScheduler_GlThreadWorker_Factory(
        gdxApplicationProvider, glThreadProvider, clockProvider);
  }

  /**
   * The clock arrives typed as Object and is cast to GdxScheduler.Clock, so passing any other type
   * fails with ClassCastException at this call, not at compile time.
   */
  public static GdxScheduler.GlThreadWorker newGlThreadWorker(
      Application gdxApplication, Thread glThread, Object clock) {
    return new GdxScheduler.GlThreadWorker(gdxApplication, glThread, (GdxScheduler.Clock) clock);
  }
}
