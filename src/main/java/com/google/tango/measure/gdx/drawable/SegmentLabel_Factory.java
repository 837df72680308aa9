/*
 * Builds SegmentLabel instances for Dagger the same way the FloatingLabel factory does. get
 * resolves the two fonts and the shape renderer through provideInstance on each call, and create
 * and newSegmentLabel cover construction from providers or from objects the caller already has.
 */
package com.google.tango.measure.gdx.drawable;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentLabel_Factory implements Factory<SegmentLabel> {
  private final Provider<BitmapFont> titleFontProvider;

  private final Provider<BitmapFont> subtitleFontProvider;

  /**
   * Passed through unresolved because the FloatingLabel superclass constructor takes two separate
   * glyph layouts from it, one for each line of text.
   */
  private final Provider<GlyphLayout> glyphLayoutProvider;

  private final Provider<ShapeRenderer> shapeRendererProvider;

  public SegmentLabel_Factory(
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
  public SegmentLabel get() {
    return provideInstance(
        titleFontProvider, subtitleFontProvider, glyphLayoutProvider, shapeRendererProvider);
  }

  public static SegmentLabel provideInstance(
      Provider<BitmapFont> titleFontProvider,
      Provider<BitmapFont> subtitleFontProvider,
      Provider<GlyphLayout> glyphLayoutProvider,
      Provider<ShapeRenderer> shapeRendererProvider) {
    // Each call creates a new label with its own glyph layouts. The label's dispose disposes the
    // fonts and renderer given here, so shared provider results would be disposed for every label
    // using them.
    return new SegmentLabel(
        titleFontProvider.get(),
        subtitleFontProvider.get(),
        glyphLayoutProvider,
        shapeRendererProvider.get());
  }

  public static SegmentLabel_Factory create(
      Provider<BitmapFont> titleFontProvider,
      Provider<BitmapFont> subtitleFontProvider,
      Provider<GlyphLayout> glyphLayoutProvider,
      Provider<ShapeRenderer> shapeRendererProvider) {
    return new SegmentLabel_Factory(
        titleFontProvider, subtitleFontProvider, glyphLayoutProvider, shapeRendererProvider);
  }

  /**
   * The caller supplies the fonts and renderer directly, and they are disposed when the returned
   * label is disposed.
   */
  public static SegmentLabel newSegmentLabel(
      BitmapFont titleFont,
      BitmapFont subtitleFont,
      Provider<GlyphLayout> glyphLayoutProvider,
      ShapeRenderer shapeRenderer) {
    return new SegmentLabel(titleFont, subtitleFont, glyphLayoutProvider, shapeRenderer);
  }
}
