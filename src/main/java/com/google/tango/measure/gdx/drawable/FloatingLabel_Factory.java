/*
 * Builds FloatingLabel instances for Dagger from four providers and resolves them again on every
 * request. get delegates to the static provideInstance, create wraps the providers into a new
 * factory, and newFloatingLabel builds a label from a font pair and renderer the caller already
 * holds.
 */
package com.google.tango.measure.gdx.drawable;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloatingLabel_Factory implements Factory<FloatingLabel> {
  private final Provider<BitmapFont> titleFontProvider;

  private final Provider<BitmapFont> subtitleFontProvider;

  /**
   * Kept as a provider rather than a resolved layout, because the FloatingLabel constructor calls
   * get on it twice, once for the title layout and once for the subtitle layout.
   */
  private final Provider<GlyphLayout> glyphLayoutProvider;

  private final Provider<ShapeRenderer> shapeRendererProvider;

  public FloatingLabel_Factory(
      Provider<BitmapFont> titleFontProvider,
      Provider<BitmapFont> subtitleFontProvider,
      Provider<GlyphLayout> glyphLayoutProvider,
      Provider<ShapeRenderer> shapeRendererProvider) {
    this.titleFontProvider = titleFontProvider;
    this.subtitleFontProvider = subtitleFontProvider;
    this.glyphLayoutProvider = glyphLayoutProvider;
    this.shapeRendererProvider = shapeRendererProvider;
  }

  @Override
  public FloatingLabel get() {
    // Every call yields a new label and nothing is cached here, so whether labels share fonts or a
    // renderer depends only on what the providers return.
    return provideInstance(
        titleFontProvider, subtitleFontProvider, glyphLayoutProvider, shapeRendererProvider);
  }

  public static FloatingLabel provideInstance(
      Provider<BitmapFont> titleFontProvider,
      Provider<BitmapFont> subtitleFontProvider,
      Provider<GlyphLayout> glyphLayoutProvider,
      Provider<ShapeRenderer> shapeRendererProvider) {
    // The label's dispose disposes both fonts and the shape renderer passed in here, so if these
    // providers hand out shared objects, disposing one label disposes them for every label holding
    // them.
    return new FloatingLabel(
        titleFontProvider.get(),
        subtitleFontProvider.get(),
        glyphLayoutProvider,
        shapeRendererProvider.get());
  }

  public static FloatingLabel_Factory create(
      Provider<BitmapFont> titleFontProvider,
      Provider<BitmapFont> subtitleFontProvider,
      Provider<GlyphLayout> glyphLayoutProvider,
      Provider<ShapeRenderer> shapeRendererProvider) {
    return new FloatingLabel_Factory(
        titleFontProvider, subtitleFontProvider, glyphLayoutProvider, shapeRendererProvider);
  }

  public static FloatingLabel newFloatingLabel(
      BitmapFont titleFont,
      BitmapFont subtitleFont,
      Provider<GlyphLayout> glyphLayoutProvider,
      ShapeRenderer shapeRenderer) {
    return new FloatingLabel(titleFont, subtitleFont, glyphLayoutProvider, shapeRenderer);
  }
}
