/*
 * Supplies PlaneController instances to Dagger, resolving the single surface factory dependency
 * from its provider on every get call.
 */
package com.google.tango.measure.plane;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaneController_Factory implements Factory<PlaneController> {
  private final Provider<Surface.Factory> surfaceFactoryProvider;

  public PlaneController_Factory(Provider<Surface.Factory> surfaceFactoryProvider) {
    this.surfaceFactoryProvider = surfaceFactoryProvider;
  }

  @Override
  public PlaneController get() {
    return provideInstance(surfaceFactoryProvider);
  }

  public static PlaneController provideInstance(Provider<Surface.Factory> surfaceFactoryProvider) {
    return new PlaneController(surfaceFactoryProvider.get());
  }

  public static PlaneController_Factory create(Provider<Surface.Factory> surfaceFactoryProvider) {
    return new PlaneController_Factory(surfaceFactoryProvider);
  }

  /**
   * Takes Object and casts it, so passing anything other than a Surface.Factory fails with a
   * ClassCastException here rather than at compile time.
   */
  public static PlaneController newPlaneController(Object surfaceFactory) {
    return new PlaneController((Surface.Factory) surfaceFactory);
  }
}
