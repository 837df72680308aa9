/*
 * Supplies PlanarPolygon objects by resolving a Meshes.Factory and a PolygonTriangulator from its
 * two providers and passing them to the package-private constructor. get() goes through
 * provideInstance, create wraps the providers, and newPlanarPolygon takes dependencies that are
 * already resolved.
 */
package com.google.tango.measure.renderable;

import com.google.tango.measure.util.Meshes;
import com.google.tango.measure.util.PolygonTriangulator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanarPolygon_Factory implements Factory<PlanarPolygon> {
  private final Provider<Meshes.Factory> meshFactoryProvider;

  private final Provider<PolygonTriangulator> triangulatorProvider;

  public PlanarPolygon_Factory(
      Provider<Meshes.Factory> meshFactoryProvider,
      Provider<PolygonTriangulator> triangulatorProvider) {
    this.meshFactoryProvider = meshFactoryProvider;
    this.triangulatorProvider = triangulatorProvider;
  }

  @Override
  public PlanarPolygon get() {
    // Each call resolves both providers again and builds a new PlanarPolygon, whose constructor
    // allocates its own mesh.
    return provideInstance(meshFactoryProvider, triangulatorProvider);
  }

  public static PlanarPolygon provideInstance(
      Provider<Meshes.Factory> meshFactoryProvider,
      Provider<PolygonTriangulator> triangulatorProvider) {
    return new PlanarPolygon(meshFactoryProvider.get(), triangulatorProvider.get());
  }

  public static PlanarPolygon_Factory create(
      Provider<Meshes.Factory> meshFactoryProvider,
      Provider<PolygonTriangulator> triangulatorProvider) {
    return new PlanarPolygon_Factory(meshFactoryProvider, triangulatorProvider);
  }

  public static PlanarPolygon newPlanarPolygon(
      Meshes.Factory meshFactory, PolygonTriangulator triangulator) {
    return new PlanarPolygon(meshFactory, triangulator);
  }
}
