/*
 * Supplies the mesh vertex data type chosen by GdxAppModule.vertexDataType; having no
 * dependencies, the factory is shared as one instance.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.Mesh;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdxAppModule_VertexDataTypeFactory implements Factory<Mesh.VertexDataType> {
  @Override
  public Mesh.VertexDataType get() {
    return provideInstance();
  }

  public static Mesh.VertexDataType provideInstance() {
    return proxyVertexDataType();
  }

  public static GdxAppModule_VertexDataTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Mesh.VertexDataType proxyVertexDataType() {
    return Preconditions.checkNotNull(GdxAppModule.vertexDataType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized on first use of create(), so the single factory is built
   * lazily, and the JVM's class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final GdxAppModule_VertexDataTypeFactory INSTANCE = new GdxAppModule_VertexDataTypeFactory();
  }
}
