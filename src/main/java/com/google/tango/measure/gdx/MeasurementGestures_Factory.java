/*
 * Builds MeasurementGestures for Dagger from providers of ApplicationControl, InputMultiplexer and
 * Camera. Construction only assembles the gesture Observable. No gesture detector is added to the
 * multiplexer until something subscribes and the app state reports measuring, so get() alone has
 * no effect on input handling.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Camera;
import com.google.tango.measure.state.ApplicationControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementGestures_Factory implements Factory<MeasurementGestures> {
  private final Provider<ApplicationControl> applicationControlProvider;

  private final Provider<InputMultiplexer> inputMultiplexerProvider;

  private final Provider<Camera> cameraProvider;

  public MeasurementGestures_Factory(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<Camera> cameraProvider) {
    this.applicationControlProvider = applicationControlProvider;
    this.inputMultiplexerProvider = inputMultiplexerProvider;
    this.cameraProvider = cameraProvider;
  }

  @Override
  public MeasurementGestures get() {
    return provideInstance(applicationControlProvider, inputMultiplexerProvider, cameraProvider);
  }

  /**
   * Each call returns a new MeasurementGestures with its own stream; two subscribed at once while
   * measuring would each register a separate detector and both receive touches.
   */
  public static MeasurementGestures provideInstance(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<Camera> cameraProvider) {
    return new MeasurementGestures(
        applicationControlProvider.get(), inputMultiplexerProvider.get(), cameraProvider.get());
  }

  public static MeasurementGestures_Factory create(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<Camera> cameraProvider) {
    return new MeasurementGestures_Factory(
        applicationControlProvider, inputMultiplexerProvider, cameraProvider);
  }

  /**
   * For callers holding resolved values; the camera given here turns touch coordinates into the
   * pick rays carried by each gesture.
   */
  public static MeasurementGestures newMeasurementGestures(
      ApplicationControl applicationControl, InputMultiplexer inputMultiplexer, Camera camera) {
    return new MeasurementGestures(applicationControl, inputMultiplexer, camera);
  }
}
