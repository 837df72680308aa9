/*
 * Dagger factory that builds DragToolPrompt from six dependency providers. get resolves each
 * provider again on every call and builds a new instance. The static create wraps the providers,
 * and newDragToolPrompt takes already-resolved values.
 */
package com.google.tango.measure.android.onboarding;

import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.RequestManager;
import com.google.tango.measure.android.OnboardingPreferences;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DragToolPrompt_Factory implements Factory<DragToolPrompt> {
  /**
   * Each field holds the provider for one constructor argument, kept in the same order the
   * constructor takes them.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ApplicationControl> applicationControlProvider;

  private final Provider<OnboardingPreferences> onboardingPreferencesProvider;

  private final Provider<RequestManager> glideRequestManagerProvider;

  private final Provider<SnackbarController> snackbarControllerProvider;

  private final Provider<MeasureLogger> loggerProvider;

  public DragToolPrompt_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> applicationControlProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider,
      Provider<RequestManager> glideRequestManagerProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<MeasureLogger> loggerProvider) {
    this.activityProvider = activityProvider;
    this.applicationControlProvider = applicationControlProvider;
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
    this.glideRequestManagerProvider = glideRequestManagerProvider;
    this.snackbarControllerProvider = snackbarControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The factory itself keeps no instance, so every call builds a new DragToolPrompt from whatever
   * the providers return at that moment.
   */
  @Override
  public DragToolPrompt get() {
    return provideInstance(
        activityProvider,
        applicationControlProvider,
        onboardingPreferencesProvider,
        glideRequestManagerProvider,
        snackbarControllerProvider,
        loggerProvider);
  }

  /**
   * Calls get on every provider exactly once, in constructor order, and passes the results
   * straight to the constructor. A failure in any provider stops construction.
   */
  public static DragToolPrompt provideInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> applicationControlProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider,
      Provider<RequestManager> glideRequestManagerProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<MeasureLogger> loggerProvider) {
    return new DragToolPrompt(
        activityProvider.get(),
        applicationControlProvider.get(),
        onboardingPreferencesProvider.get(),
        glideRequestManagerProvider.get(),
        snackbarControllerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DragToolPrompt_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> applicationControlProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider,
      Provider<RequestManager> glideRequestManagerProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<MeasureLogger> loggerProvider) {
    return new DragToolPrompt_Factory(
        activityProvider,
        applicationControlProvider,
        onboardingPreferencesProvider,
        glideRequestManagerProvider,
        snackbarControllerProvider,
        loggerProvider);
  }

  /**
   * Skips providers entirely and passes the given dependencies unchanged to the package-private
   * constructor.
   */
  public static DragToolPrompt newDragToolPrompt(
      AppCompatActivity activity,
      ApplicationControl applicationControl,
      OnboardingPreferences onboardingPreferences,
      RequestManager glideRequestManager,
      SnackbarController snackbarController,
      MeasureLogger logger) {
    return new DragToolPrompt(
        activity,
        applicationControl,
        onboardingPreferences,
        glideRequestManager,
        snackbarController,
        logger);
  }
}
