/*
 * Stateless Dagger factory for GlyphLayout. create returns one static instance, and each get asks
 * GdxAppModule for a new layout.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdxAppModule_GlyphLayoutFactory implements Factory<GlyphLayout> {
  private static final GdxAppModule_GlyphLayoutFactory INSTANCE =
      new GdxAppModule_GlyphLayoutFactory();

  @Override
  public GlyphLayout get() {
    return provideInstance();
  }

  public static GlyphLayout provideInstance() {
    return proxyGlyphLayout();
  }

  public static GdxAppModule_GlyphLayoutFactory create() {
    return INSTANCE;
  }

  /**
   * Fails with a NullPointerException carrying this message if the module method returns null.
   */
  public static GlyphLayout proxyGlyphLayout() {
    return Preconditions.checkNotNull(
        GdxAppModule.glyphLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
