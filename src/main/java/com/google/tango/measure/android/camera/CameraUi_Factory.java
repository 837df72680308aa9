/*
 * Builds CameraUi instances for Dagger's dependency graph from three providers: the activity, an
 * ApplicationControl and a ScreenshotHandler. A factory made by create holds the providers, and
 * each get call reads all three and passes them to the constructor through provideInstance, while
 * newCameraUi takes values already in hand.
 */
package com.google.tango.measure.android.camera;

import android.support.v7.app.AppCompatActivity;

import com.google.tango.measure.state.ApplicationControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUi_Factory implements Factory<CameraUi> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<ScreenshotHandler> screenshotHandlerProvider;

  public CameraUi_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<ScreenshotHandler> screenshotHandlerProvider) {
    this.activityProvider = activityProvider;
    this.appControlProvider = appControlProvider;
    this.screenshotHandlerProvider = screenshotHandlerProvider;
  }

  @Override
  public CameraUi get() {
    // Every call reads each provider again and builds a new CameraUi, so this factory keeps no
    // instance of its own; any reuse depends on what the providers return.
    return provideInstance(activityProvider, appControlProvider, screenshotHandlerProvider);
  }

  public static CameraUi provideInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<ScreenshotHandler> screenshotHandlerProvider) {
    return new CameraUi(
        activityProvider.get(), appControlProvider.get(), screenshotHandlerProvider.get());
  }

  public static CameraUi_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<ScreenshotHandler> screenshotHandlerProvider) {
    return new CameraUi_Factory(activityProvider, appControlProvider, screenshotHandlerProvider);
  }

  /**
   * The screenshot handler arrives typed as Object and is cast to ScreenshotHandler, so passing
   * any other type fails with a ClassCastException.
   */
  public static CameraUi newCameraUi(
      AppCompatActivity activity,
      ApplicationControl appControl,
      Object screenshotHandler) {
    return new CameraUi(activity, appControl, (ScreenshotHandler) screenshotHandler);
  }
}
