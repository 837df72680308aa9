/*
 * Bundles the five assets the toolbox draws with: four textures and the label font. All are
 * required non-null. The class gives them value equality, hashing and a string form listing each
 * asset.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class AutoValue_Toolbox_Assets extends Toolbox.Assets {

  private final Texture whiteTexture;

  private final Texture heightTexture;

  private final Texture lengthTexture;

  private final Texture surfaceTexture;

  private final BitmapFont toolLabelFont;

  AutoValue_Toolbox_Assets(
      Texture whiteTexture,
      Texture heightTexture,
      Texture lengthTexture,
      Texture surfaceTexture,
      BitmapFont toolLabelFont) {
    // Arguments are checked in parameter order, each before its field is set. The first null one
    // is named in the exception message, and the rest are not examined.
    if (whiteTexture == null) {
      throw new NullPointerException("Null whiteTexture");
    }
    this.whiteTexture = whiteTexture;
    if (heightTexture == null) {
      throw new NullPointerException("Null heightTexture");
    }
    this.heightTexture = heightTexture;
    if (lengthTexture == null) {
      throw new NullPointerException("Null lengthTexture");
    }
    this.lengthTexture = lengthTexture;
    if (surfaceTexture == null) {
      throw new NullPointerException("Null surfaceTexture");
    }
    this.surfaceTexture = surfaceTexture;
    if (toolLabelFont == null) {
      throw new NullPointerException("Null toolLabelFont");
    }
    this.toolLabelFont = toolLabelFont;
  }

  /**
   * Accessors stay package-private, matching the abstract declarations they implement.
   */
  @Override
  Texture getWhiteTexture() {
    return whiteTexture;
  }

  @Override
  Texture getHeightTexture() {
    return heightTexture;
  }

  @Override
  Texture getLengthTexture() {
    return lengthTexture;
  }

  @Override
  Texture getSurfaceTexture() {
    return surfaceTexture;
  }

  @Override
  BitmapFont getToolLabelFont() {
    return toolLabelFont;
  }

  @Override
  public String toString() {
    return "Assets{"
        + "whiteTexture=" + whiteTexture + ", "
        + "heightTexture=" + heightTexture + ", "
        + "lengthTexture=" + lengthTexture + ", "
        + "surfaceTexture=" + surfaceTexture + ", "
        + "toolLabelFont=" + toolLabelFont
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Toolbox.Assets with equal values matches, since the other side is read through its
    // getters. Each asset is compared with its own type's equals.
    if (o instanceof Toolbox.Assets) {
      Toolbox.Assets that = (Toolbox.Assets) o;
      // No null guards are needed because the constructor rejected every null.
      return this.whiteTexture.equals(that.getWhiteTexture())
          && this.heightTexture.equals(that.getHeightTexture())
          && this.lengthTexture.equals(that.getLengthTexture())
          && this.surfaceTexture.equals(that.getSurfaceTexture())
          && this.toolLabelFont.equals(that.getToolLabelFont());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each field is folded in by multiplying by 1000003 and XORing its hash, in the same order
    // equals compares them. Int overflow simply wraps.
    h$ ^= whiteTexture.hashCode();
    h$ *= 1000003;
    h$ ^= heightTexture.hashCode();
    h$ *= 1000003;
    h$ ^= lengthTexture.hashCode();
    h$ *= 1000003;
    h$ ^= surfaceTexture.hashCode();
    h$ *= 1000003;
    h$ ^= toolLabelFont.hashCode();
    return h$;
  }

}
