/*
 * Builds ScreenshotHandler instances for Dagger from seven providers: the activity, Screenshots,
 * the screenshots directory, the io scheduler, the UriProvider, the snackbar controller and the
 * crash reporter. create wraps the providers in a factory whose get reads each one and calls the
 * constructor through provideInstance, while newScreenshotHandler takes values already in hand.
 * The providers are passed in the constructor's parameter order, which must stay in step if that
 * order changes.
 */
package com.google.tango.measure.android.camera;

import android.app.Activity;

import com.google.tango.measure.android.UriProvider;
import com.google.tango.measure.android.logging.CrashReporter;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.state.Screenshots;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Provider;

public final class ScreenshotHandler_Factory implements Factory<ScreenshotHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<Screenshots> screenshotsProvider;

  /**
   * Supplies the directory the handler writes JPEG files into, matching the constructor parameter
   * qualified as screenshots_directory.
   */
  private final Provider<File> screenshotsDirectoryProvider;

  /**
   * Supplies the scheduler that file writing moves onto, matching the constructor parameter
   * qualified as io.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * This field is a Provider of UriProvider, not a UriProvider itself; get is called on it once
   * for each handler built.
   */
  private final Provider<UriProvider> uriProvider;

  private final Provider<SnackbarController> snackbarControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ScreenshotHandler_Factory(
      Provider<Activity> activityProvider,
      Provider<Screenshots> screenshotsProvider,
      Provider<File> screenshotsDirectoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<UriProvider> uriProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.activityProvider = activityProvider;
    this.screenshotsProvider = screenshotsProvider;
    this.screenshotsDirectoryProvider = screenshotsDirectoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uriProvider = uriProvider;
    this.snackbarControllerProvider = snackbarControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ScreenshotHandler get() {
    // Each call reads every provider again and builds a new handler, so this factory keeps no
    // instance; any reuse depends on what the providers return.
    return provideInstance(
        activityProvider,
        screenshotsProvider,
        screenshotsDirectoryProvider,
        ioSchedulerProvider,
        uriProvider,
        snackbarControllerProvider,
        crashReporterProvider);
  }

  public static ScreenshotHandler provideInstance(
      Provider<Activity> activityProvider,
      Provider<Screenshots> screenshotsProvider,
      Provider<File> screenshotsDirectoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<UriProvider> uriProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ScreenshotHandler(
        activityProvider.get(),
        screenshotsProvider.get(),
        screenshotsDirectoryProvider.get(),
        ioSchedulerProvider.get(),
        uriProvider.get(),
        snackbarControllerProvider.get(),
        crashReporterProvider.get());
  }

  public static ScreenshotHandler_Factory create(
      Provider<Activity> activityProvider,
      Provider<Screenshots> screenshotsProvider,
      Provider<File> screenshotsDirectoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<UriProvider> uriProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ScreenshotHandler_Factory(
        activityProvider,
        screenshotsProvider,
        screenshotsDirectoryProvider,
        ioSchedulerProvider,
        uriProvider,
        snackbarControllerProvider,
        crashReporterProvider);
  }

  /**
   * Builds a handler from values already in hand, skipping the providers; the arguments go to the
   * constructor in the same order.
   */
  public static ScreenshotHandler newScreenshotHandler(
      Activity activity,
      Screenshots screenshots,
      File screenshotsDirectory,
      Scheduler ioScheduler,
      UriProvider uriProvider,
      SnackbarController snackbarController,
      CrashReporter crashReporter) {
    return new ScreenshotHandler(
        activity,
        screenshots,
        screenshotsDirectory,
        ioScheduler,
        uriProvider,
        snackbarController,
        crashReporter);
  }
}
