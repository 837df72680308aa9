/*
 * Supplies PlaneAutoSelector instances to Dagger. create stores three providers, and get resolves
 * each of them again on every call and passes the results to the constructor. newPlaneAutoSelector
 * skips providers when the caller already holds the dependencies.
 */
package com.google.tango.measure.plane;

import com.badlogic.gdx.graphics.Camera;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaneAutoSelector_Factory implements Factory<PlaneAutoSelector> {
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<Camera> cameraProvider;

  public PlaneAutoSelector_Factory(Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider, Provider<Camera> cameraProvider) {
    this.appControlProvider = appControlProvider;
    this.renderEventsProvider = renderEventsProvider;
    this.cameraProvider = cameraProvider;
  }

  @Override
  public PlaneAutoSelector get() {
    // Each call builds a new selector; nothing is cached here, so two calls return two distinct
    // selectors.
    return provideInstance(appControlProvider, renderEventsProvider, cameraProvider);
  }

  public static PlaneAutoSelector provideInstance(
      Provider<ApplicationControl> appControlProvider, Provider<RenderEvents> renderEventsProvider,
      Provider<Camera> cameraProvider) {
    // Providers are resolved in constructor argument order: application control, then render
    // events, then camera.
    return new PlaneAutoSelector(appControlProvider.get(), renderEventsProvider.get(), cameraProvider.get());
  }

  public static PlaneAutoSelector_Factory create(
      Provider<ApplicationControl> appControlProvider, Provider<RenderEvents> renderEventsProvider,
      Provider<Camera> cameraProvider) {
    return new PlaneAutoSelector_Factory(appControlProvider, renderEventsProvider, cameraProvider);
  }

  /**
   * Bypasses the providers entirely, so callers that already hold the three dependencies can build
   * a selector directly.
   */
  public static PlaneAutoSelector newPlaneAutoSelector(ApplicationControl appControl,
      RenderEvents renderEvents, Camera camera) {
    return new PlaneAutoSelector(appControl, renderEvents, camera);
  }
}
