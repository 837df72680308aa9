/*
 * Stateless Dagger factory for SpriteBatch. create shares one static instance, and each get asks
 * GdxAppModule for a new batch.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdxAppModule_SpriteBatchFactory implements Factory<SpriteBatch> {
  private static final GdxAppModule_SpriteBatchFactory INSTANCE = new GdxAppModule_SpriteBatchFactory();

  @Override
  public SpriteBatch get() {
    return provideInstance();
  }

  public static SpriteBatch provideInstance() {
    return proxySpriteBatch();
  }

  public static GdxAppModule_SpriteBatchFactory create() {
    return INSTANCE;
  }

  /**
   * Throws a NullPointerException with this message if the module method yields null.
   */
  public static SpriteBatch proxySpriteBatch() {
    return Preconditions.checkNotNull(
        GdxAppModule.spriteBatch(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
