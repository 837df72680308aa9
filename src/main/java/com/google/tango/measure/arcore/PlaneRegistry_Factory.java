/*
 * Creates PlaneRegistry instances for the injector from a provider of the plane-wrapper factory.
 * get() resolves the provider on every call and constructs a new registry, so this factory itself
 * does no caching.
 */
package com.google.tango.measure.arcore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaneRegistry_Factory implements Factory<PlaneRegistry> {
  private final Provider<ArCorePlaneFactory> arCorePlaneFactoryProvider;

  public PlaneRegistry_Factory(Provider<ArCorePlaneFactory> arCorePlaneFactoryProvider) {
    this.arCorePlaneFactoryProvider = arCorePlaneFactoryProvider;
  }

  @Override
  public PlaneRegistry get() {
    return provideInstance(arCorePlaneFactoryProvider);
  }

  public static PlaneRegistry provideInstance(
      Provider<ArCorePlaneFactory> arCorePlaneFactoryProvider) {
    return new PlaneRegistry(arCorePlaneFactoryProvider.get());
  }

  public static PlaneRegistry_Factory create(
      Provider<ArCorePlaneFactory> arCorePlaneFactoryProvider) {
    return new PlaneRegistry_Factory(arCorePlaneFactoryProvider);
  }

  public static PlaneRegistry newPlaneRegistry(Object arCorePlaneFactory) {
    // The argument is cast back from Object, so anything other than an ArCorePlaneFactory throws
    // ClassCastException.
    return new PlaneRegistry((ArCorePlaneFactory) arCorePlaneFactory);
  }
}
