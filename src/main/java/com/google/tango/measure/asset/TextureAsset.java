/*
 * Describes each texture's file path and sampling settings, which loadTexture copies into the
 * libgdx TextureParameter. Constants without arguments use ClampToEdge and Nearest; the others
 * choose one wrap for both axes and one filter for both minification and magnification.
 */
package com.google.tango.measure.asset;

import com.badlogic.gdx.graphics.Texture;

import java.util.Locale;

/** Wrapper for asset path strings. */
public enum TextureAsset {
  CURSOR_PLANEFINDING,
  CURSOR_SELECT,
  HEIGHT_LABEL_BACKGROUND,
  ICON_HEIGHT(Texture.TextureWrap.ClampToEdge, Texture.TextureFilter.Linear),
  ICON_LENGTH(Texture.TextureWrap.ClampToEdge, Texture.TextureFilter.Linear),
  ICON_SURFACE(Texture.TextureWrap.ClampToEdge, Texture.TextureFilter.Linear),
  LENGTH_LABEL_BACKGROUND,
  MEASURE_WHITE,
  PROHIBITION_SYMBOL,
  SURFACE_DOTS_PARAM(Texture.TextureWrap.MirroredRepeat, Texture.TextureFilter.Linear),
  SURFACE_HEXAGON(Texture.TextureWrap.MirroredRepeat, Texture.TextureFilter.Nearest),
  SURFACE_TRIANGLE(Texture.TextureWrap.MirroredRepeat, Texture.TextureFilter.Nearest),
  SURFACE_TRIANGLE_2(Texture.TextureWrap.MirroredRepeat, Texture.TextureFilter.Nearest),
  ;

  /**
   * The path comes from the lowercased constant name, e.g. SURFACE_TRIANGLE_2 becomes
   * textures/surface_triangle_2.png; Locale.ROOT keeps the lowercasing independent of the device
   * locale.
   */
  final String path = buildPath(name().toLowerCase(Locale.ROOT));
  final Texture.TextureWrap wrapU;
  final Texture.TextureWrap wrapV;
  final Texture.TextureFilter minFilter;
  final Texture.TextureFilter magFilter;

  TextureAsset() {
    this(Texture.TextureWrap.ClampToEdge, Texture.TextureFilter.Nearest);
  }

  TextureAsset(Texture.TextureWrap wrap, Texture.TextureFilter filter) {
    this.wrapU = wrap;
    this.wrapV = wrap;
    this.minFilter = filter;
    this.magFilter = filter;
  }

  private static String buildPath(String path) {
    return "textures/" + path + ".png";
  }
}
