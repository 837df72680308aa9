/*
 * Stateless Dagger factory for ShapeRenderer. create returns one static instance, while each get
 * creates a new renderer through GdxAppModule.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdxAppModule_ShapeRendererFactory implements Factory<ShapeRenderer> {
  private static final GdxAppModule_ShapeRendererFactory INSTANCE =
      new GdxAppModule_ShapeRendererFactory();

  @Override
  public ShapeRenderer get() {
    return provideInstance();
  }

  public static ShapeRenderer provideInstance() {
    return proxyShapeRenderer();
  }

  public static GdxAppModule_ShapeRendererFactory create() {
    return INSTANCE;
  }

  /**
   * A null renderer from the module method becomes a NullPointerException carrying this message.
   */
  public static ShapeRenderer proxyShapeRenderer() {
    return Preconditions.checkNotNull(
        GdxAppModule.shapeRenderer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
