/*
 * Builds GdxScreenshotHandler for Dagger from a Screenshots provider and a scheduler provider. The
 * handler's constructor subscribes at once to screenshot requests, so every get() starts another
 * live subscription that reads the frame buffer on the given scheduler and publishes the result.
 */
package com.google.tango.measure.gdx;

import com.google.tango.measure.state.Screenshots;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GdxScreenshotHandler_Factory implements Factory<GdxScreenshotHandler> {
  private final Provider<Screenshots> screenshotsProvider;

  private final Provider<Scheduler> glThreadSchedulerProvider;

  public GdxScreenshotHandler_Factory(
      Provider<Screenshots> screenshotsProvider,
      Provider<Scheduler> glThreadSchedulerProvider) {
    this.screenshotsProvider = screenshotsProvider;
    this.glThreadSchedulerProvider = glThreadSchedulerProvider;
  }

  @Override
  public GdxScreenshotHandler get() {
    return provideInstance(screenshotsProvider, glThreadSchedulerProvider);
  }

  public static GdxScreenshotHandler provideInstance(
      Provider<Screenshots> screenshotsProvider,
      Provider<Scheduler> glThreadSchedulerProvider) {
    // The scheduler must run work on the GL thread, as the handler's named parameter expects;
    // reading the frame buffer elsewhere would not see the GL context.
    return new GdxScreenshotHandler(screenshotsProvider.get(), glThreadSchedulerProvider.get());
  }

  public static GdxScreenshotHandler_Factory create(
      Provider<Screenshots> screenshotsProvider,
      Provider<Scheduler> glThreadSchedulerProvider) {
    return new GdxScreenshotHandler_Factory(screenshotsProvider, glThreadSchedulerProvider);
  }

  /**
   * For callers holding resolved values; construction still subscribes immediately.
   */
  public static GdxScreenshotHandler newGdxScreenshotHandler(
      Screenshots screenshots, Scheduler glThreadScheduler) {
    return new GdxScreenshotHandler(screenshots, glThreadScheduler);
  }
}
