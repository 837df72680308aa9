/*
 * Builds GdxScheduler instances for Dagger from three providers. Each get() resolves the
 * application and GL thread providers, but the worker provider is handed to the scheduler
 * unresolved. The scheduler's createWorker() then calls that provider itself, so the provider
 * decides whether each call gets a fresh worker.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GdxScheduler_Factory implements Factory<GdxScheduler> {
  private final Provider<Application> gdxApplicationProvider;
  private final Provider<Thread> glThreadProvider;
  private final Provider<Scheduler.Worker> workerProvider;

  public GdxScheduler_Factory(
      Provider<Application> gdxApplicationProvider,
      Provider<Thread> glThreadProvider,
      Provider<Scheduler.Worker> workerProvider) {
    this.gdxApplicationProvider = gdxApplicationProvider;
    this.glThreadProvider = glThreadProvider;
    this.workerProvider = workerProvider;
  }

  @Override
  public GdxScheduler get() {
    return provideInstance(gdxApplicationProvider, glThreadProvider, workerProvider);
  }

  public static GdxScheduler provideInstance(
      Provider<Application> gdxApplicationProvider,
      Provider<Thread> glThreadProvider,
      Provider<Scheduler.Worker> workerProvider) {
    // The worker provider is passed as a provider, not a worker; resolving it here would tie one
    // worker to the scheduler instead of asking per createWorker() call.
    return new GdxScheduler(gdxApplicationProvider.get(), glThreadProvider.get(), workerProvider);
  }

  public static GdxScheduler_Factory create(
      Provider<Application> gdxApplicationProvider,
      Provider<Thread> glThreadProvider,
      Provider<Scheduler.Worker> workerProvider) {
    return new GdxScheduler_Factory(gdxApplicationProvider, glThreadProvider, workerProvider);
  }

  /**
   * For callers that already hold the application and GL thread rather than their providers.
   */
  public static GdxScheduler newGdxScheduler(
      Application gdxApplication, Thread glThread, Provider<Scheduler.Worker> workerProvider) {
    return new GdxScheduler(gdxApplication, glThread, workerProvider);
  }
}
