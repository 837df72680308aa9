/*
 * Declares the layout sizes, offsets, colours and font sizes that UI code reads from one
 * configuration object. Only the animation duration has a built-in value; the implementing class
 * must supply every other getter.
 */
package com.google.tango.measure.state;

import com.badlogic.gdx.graphics.Color;

/** UI element configuration values. */
public interface UiConfig {
  /**
   * The default is 0.3 seconds, whatever the config holds.
   */
  default float getDefaultAnimationDurationSeconds() {
    return 0.3f;
  }

  float getToolBoxIconCenterOffset();

  float getToolBoxIconLabelOffset();

  float getMeasurementDisplayDisplacement();

  float getToolIconDimension();

  float getToolIconTouchPadding();

  float getToolboxThickness();

  Color getVerticalToolColor();

  Color getVerticalToolLightColor();

  Color getVerticalToolDarkColor();

  Color getHorizontalToolColor();

  Color getHandleColor();

  Color getPrimaryTextColor();

  int getTitleFontSize();

  int getSubtitleFontSize();
}
