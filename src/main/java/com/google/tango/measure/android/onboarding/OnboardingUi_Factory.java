/*
 * Builds OnboardingUi instances for Dagger, which receives them through the Factory interface and
 * keeps one Provider per constructor argument. get delegates to provideInstance, which asks each
 * Provider for a value at call time and builds a new OnboardingUi from them, so every call yields
 * a fresh object. create only wraps the Providers in a factory, and newOnboardingUi builds an
 * instance from values the caller already holds.
 */
package com.google.tango.measure.android.onboarding;

import android.support.v7.app.AppCompatActivity;

import com.google.tango.measure.android.navigation.NavigationUi;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingUi_Factory implements Factory<OnboardingUi> {
  /**
   * The Providers are stored unresolved, so their values are fetched only when get runs.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<NavigationUi> navigationUiProvider;

  private final Provider<SnackbarController> snackbarControllerProvider;

  private final Provider<MeasureLogger> loggerProvider;

  public OnboardingUi_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<NavigationUi> navigationUiProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<MeasureLogger> loggerProvider) {
    this.activityProvider = activityProvider;
    this.appControlProvider = appControlProvider;
    this.renderEventsProvider = renderEventsProvider;
    this.navigationUiProvider = navigationUiProvider;
    this.snackbarControllerProvider = snackbarControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call resolves all six Providers again and constructs a separate instance; nothing is
   * cached here.
   */
  @Override
  public OnboardingUi get() {
    return provideInstance(
        activityProvider,
        appControlProvider,
        renderEventsProvider,
        navigationUiProvider,
        snackbarControllerProvider,
        loggerProvider);
  }

  /**
   * Arguments reach the constructor in its parameter order, and since all six types differ, any
   * mismatch fails to compile.
   */
  public static OnboardingUi provideInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<NavigationUi> navigationUiProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<MeasureLogger> loggerProvider) {
    return new OnboardingUi(
        activityProvider.get(),
        appControlProvider.get(),
        renderEventsProvider.get(),
        navigationUiProvider.get(),
        snackbarControllerProvider.get(),
        loggerProvider.get());
  }

  /**
   * A static entry point that only stores the Providers; nothing is resolved until get is called.
   */
  public static OnboardingUi_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<NavigationUi> navigationUiProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<MeasureLogger> loggerProvider) {
    return new OnboardingUi_Factory(
        activityProvider,
        appControlProvider,
        renderEventsProvider,
        navigationUiProvider,
        snackbarControllerProvider,
        loggerProvider);
  }

  /**
   * Skips the Providers for callers that already hold the dependencies, and can reach the
   * package-private constructor because it lives in the same package.
   */
  public static OnboardingUi newOnboardingUi(
      AppCompatActivity activity,
      ApplicationControl appControl,
      RenderEvents renderEvents,
      NavigationUi navigationUi,
      SnackbarController snackbarController,
      MeasureLogger logger) {
    return new OnboardingUi(
        activity, appControl, renderEvents, navigationUi, snackbarController, logger);
  }
}
