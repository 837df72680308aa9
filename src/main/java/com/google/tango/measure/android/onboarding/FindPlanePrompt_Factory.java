/*
 * Builds FindPlanePrompt instances for Dagger from five providers. get delegates to the static
 * provideInstance, which reads one value from each provider and passes them to the constructor in
 * its parameter order. create wraps a set of providers into a factory, and newFindPlanePrompt
 * builds directly from ready instances without any provider.
 */
package com.google.tango.measure.android.onboarding;

import android.support.v7.app.AppCompatActivity;

import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPlanePrompt_Factory implements Factory<FindPlanePrompt> {
  /**
   * Providers are held as given; none is read until get or provideInstance runs.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<PromptDisplay> promptDisplayProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<SnackbarController> snackbarControllerProvider;

  public FindPlanePrompt_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<PromptDisplay> promptDisplayProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<SnackbarController> snackbarControllerProvider) {
    this.activityProvider = activityProvider;
    this.appControlProvider = appControlProvider;
    this.promptDisplayProvider = promptDisplayProvider;
    this.renderEventsProvider = renderEventsProvider;
    this.snackbarControllerProvider = snackbarControllerProvider;
  }

  @Override
  public FindPlanePrompt get() {
    // Each call reads every provider anew and builds a separate FindPlanePrompt; this factory
    // keeps no instance of its own.
    return provideInstance(
        activityProvider,
        appControlProvider,
        promptDisplayProvider,
        renderEventsProvider,
        snackbarControllerProvider);
  }

  /**
   * Argument order matches the FindPlanePrompt constructor: activity, app control, prompt display,
   * render events, snackbar controller.
   */
  public static FindPlanePrompt provideInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<PromptDisplay> promptDisplayProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<SnackbarController> snackbarControllerProvider) {
    return new FindPlanePrompt(
        activityProvider.get(),
        appControlProvider.get(),
        promptDisplayProvider.get(),
        renderEventsProvider.get(),
        snackbarControllerProvider.get());
  }

  /**
   * Only stores the providers, so building the factory reads none of them.
   */
  public static FindPlanePrompt_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<PromptDisplay> promptDisplayProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<SnackbarController> snackbarControllerProvider) {
    return new FindPlanePrompt_Factory(
        activityProvider,
        appControlProvider,
        promptDisplayProvider,
        renderEventsProvider,
        snackbarControllerProvider);
  }

  /**
   * Serves callers that already hold the dependencies and need no providers.
   */
  public static FindPlanePrompt newFindPlanePrompt(
      AppCompatActivity activity,
      ApplicationControl appControl,
      PromptDisplay promptDisplay,
      RenderEvents renderEvents,
      SnackbarController snackbarController) {
    return new FindPlanePrompt(
        activity, appControl, promptDisplay, renderEvents, snackbarController);
  }
}
