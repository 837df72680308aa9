/*
 * Static utility that supplies diffuse material colors for the height and length tools. It cannot
 * be instantiated.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Returns a {@link ColorAttribute} for the height and length tools.
 */
@Deprecated
@ThreadSafe
public final class ColorPicker {

  /**
   * Colors are built from packed RGBA8888 ints, the form libGDX's Color(int) constructor takes.
   */
  private static final Color heightColor = new Color(0xec453cff);
  private static final Color lengthColor = new Color(0x4a86e8ff);

  private ColorPicker() {
    // Throwing also blocks instantiation through reflection.
    throw new UnsupportedOperationException("private constructor");
  }

  public static ColorAttribute getHeightColorAttribute() {
    // A new diffuse attribute is created on each call from the shared static color.
    return ColorAttribute.createDiffuse(heightColor);
  }

  public static ColorAttribute getLengthColorAttribute() {
    return ColorAttribute.createDiffuse(lengthColor);
  }
}
