/*
 * Builds GdxAppSessionImpl.MeasurementControllerFactory from length and height controller
 * providers. The providers are passed through unresolved, so no controller is requested here; one
 * is only obtained when the built factory's create(mode) runs. get() and
 * newMeasurementControllerFactory both return a new factory on each call.
 */
package com.google.tango.measure.gdx;

import com.google.tango.measure.gdx.gadgets.HeightGadgetController;
import com.google.tango.measure.gdx.gadgets.LengthGadgetController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdxAppSessionImpl_MeasurementControllerFactory_Factory implements Factory<GdxAppSessionImpl.MeasurementControllerFactory> {
  /**
   * Passed on unresolved; backs the LENGTH mode in the built factory.
   */
  private final Provider<LengthGadgetController> lengthControllerProvider;

  /**
   * Passed on unresolved; backs the HEIGHT mode in the built factory.
   */
  private final Provider<HeightGadgetController> heightControllerProvider;

  public GdxAppSessionImpl_MeasurementControllerFactory_Factory(
      Provider<LengthGadgetController> lengthControllerProvider,
      Provider<HeightGadgetController> heightControllerProvider) {
    this.lengthControllerProvider = lengthControllerProvider;
    this.heightControllerProvider = heightControllerProvider;
  }

  @Override
  public GdxAppSessionImpl.MeasurementControllerFactory get() {
    // Each call builds a fresh factory sharing the same two providers.
    return provideInstance(lengthControllerProvider, heightControllerProvider);
  }

  public static GdxAppSessionImpl.MeasurementControllerFactory provideInstance(
      Provider<LengthGadgetController> lengthControllerProvider,
      Provider<HeightGadgetController> heightControllerProvider) {
    return new GdxAppSessionImpl.MeasurementControllerFactory(lengthControllerProvider, heightControllerProvider);
  }

  public static GdxAppSessionImpl_MeasurementControllerFactory_Factory create(
      Provider<LengthGadgetController> lengthControllerProvider,
      Provider<HeightGadgetController> heightControllerProvider) {
    return new GdxAppSessionImpl_MeasurementControllerFactory_Factory(lengthControllerProvider, heightControllerProvider);
  }

  public static GdxAppSessionImpl.MeasurementControllerFactory newMeasurementControllerFactory(
      Provider<LengthGadgetController> lengthControllerProvider,
      Provider<HeightGadgetController> heightControllerProvider) {
    // Same construction as provideInstance, for callers holding the providers directly.
    return new GdxAppSessionImpl.MeasurementControllerFactory(lengthControllerProvider, heightControllerProvider);
  }
}
