/*
 * Dagger factory for Meshes.Factory that keeps a provider of the vertex data type, so create
 * returns a new instance each call. On every get it resolves the type and passes it to
 * GdxAppModule.meshFactory.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.Mesh;
import com.google.tango.measure.util.Meshes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdxAppModule_MeshFactoryFactory implements Factory<Meshes.Factory> {
  private final Provider<Mesh.VertexDataType> vertexDataTypeProvider;

  public GdxAppModule_MeshFactoryFactory(Provider<Mesh.VertexDataType> vertexDataTypeProvider) {
    this.vertexDataTypeProvider = vertexDataTypeProvider;
  }

  @Override
  public Meshes.Factory get() {
    return provideInstance(vertexDataTypeProvider);
  }

  public static Meshes.Factory provideInstance(
      Provider<Mesh.VertexDataType> vertexDataTypeProvider) {
    // The provider is queried on each call, so whether the vertex type is recomputed depends on
    // that provider's own scoping.
    return proxyMeshFactory(vertexDataTypeProvider.get());
  }

  public static GdxAppModule_MeshFactoryFactory create(
      Provider<Mesh.VertexDataType> vertexDataTypeProvider) {
    return new GdxAppModule_MeshFactoryFactory(vertexDataTypeProvider);
  }

  /**
   * Wraps the module call so a null factory fails at once with a NullPointerException.
   */
  public static Meshes.Factory proxyMeshFactory(Mesh.VertexDataType vertexDataType) {
    return Preconditions.checkNotNull(
        GdxAppModule.meshFactory(vertexDataType),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
