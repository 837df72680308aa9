/*
 * Dagger factory for ArCorePlaneFactory that passes the Provider<AnchorRegistry> along unresolved,
 * so this factory never calls get() on it. Each get() or newArCorePlaneFactory call returns a new
 * ArCorePlaneFactory built from that same provider.
 */
package com.google.tango.measure.arcore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArCorePlaneFactory_Factory implements Factory<ArCorePlaneFactory> {
  private final Provider<AnchorRegistry> anchorRegistryProvider;

  public ArCorePlaneFactory_Factory(Provider<AnchorRegistry> anchorRegistryProvider) {
    this.anchorRegistryProvider = anchorRegistryProvider;
  }

  @Override
  public ArCorePlaneFactory get() {
    return provideInstance(anchorRegistryProvider);
  }

  public static ArCorePlaneFactory provideInstance(Provider<AnchorRegistry> anchorRegistryProvider) {
    return new ArCorePlaneFactory(anchorRegistryProvider);
  }

  public static ArCorePlaneFactory_Factory create(Provider<AnchorRegistry> anchorRegistryProvider) {
    return new ArCorePlaneFactory_Factory(anchorRegistryProvider);
  }

  public static ArCorePlaneFactory newArCorePlaneFactory(
      Provider<AnchorRegistry> anchorRegistryProvider) {
    return new ArCorePlaneFactory(anchorRegistryProvider);
  }
}
