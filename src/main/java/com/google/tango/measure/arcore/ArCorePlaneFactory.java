package com.google.tango.measure.arcore;

import com.google.ar.core.Plane;

@SuppressWarnings("all")
@javax.annotation.Generated("com.google.auto.factory.processor.AutoFactoryProcessor")
final class ArCorePlaneFactory {
  private final javax.inject.Provider<AnchorRegistry> anchorRegistryProvider;

  @javax.inject.Inject
  ArCorePlaneFactory(javax.inject.Provider<AnchorRegistry> anchorRegistryProvider) {
    this.anchorRegistryProvider = checkNotNull(anchorRegistryProvider, 1);
  }

  ArCorePlane create(Plane plane, ArCorePlane.PlaneMap planeMap) {
    return new ArCorePlane(
        checkNotNull(anchorRegistryProvider.get(), 1),
        checkNotNull(plane, 2),
        checkNotNull(planeMap, 3));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
