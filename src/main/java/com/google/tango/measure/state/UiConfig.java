package com.google.tango.measure.state;

import com.badlogic.gdx.graphics.Color;

/** UI element configuration values. */
public interface UiConfig {
  /**
   * UiConfig$$CC supplies a default of 0.3 seconds.
   */
  float getDefaultAnimationDurationSeconds();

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

  /**
   * Font sizes are ints, unlike the float layout values above.
   */
  int getTitleFontSize();

  int getSubtitleFontSize();
}
