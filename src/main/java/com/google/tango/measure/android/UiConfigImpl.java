/*
 * Supplies the UiConfig values by reading Android dimension and color resources once, in the
 * constructor, from the application context. Colors are converted into libGDX Color objects.
 * Afterwards every getter only returns a stored field, so the values reflect the resources as
 * resolved at construction and don't follow later configuration changes.
 */
package com.google.tango.measure.android;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorRes;

import com.badlogic.gdx.graphics.Color;
import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.tango.measure.state.UiConfig;

import javax.inject.Inject;

/**
 * Real {@link UiConfig} implementation providing valid Android resources.
 */
final class UiConfigImpl implements UiConfig {

  /**
   * In whole pixels, rounded by getDimensionPixelSize.
   */
  private final int titleFontSize;
  private final int subtitleFontSize;
  /**
   * Float pixels read from toolbox_thickness and returned by getToolboxThickness.
   */
  private final float toolboxHeight;
  private final float toolboxIconCenterOffset;
  private final float toolboxIconLabelOffset;
  private final float toolboxIconDimension;
  private final float toolboxIconTouchPadding;
  private final Color primaryTextColor;
  private final Color horizontalToolColor;
  private final Color verticalToolColor;
  private final Color verticalToolLightColor;
  private final Color verticalToolDarkColor;
  private final Color handleColor;
  private final float measurementDisplayDisplacement;

  @Inject
  UiConfigImpl(@ApplicationContext Context context) {
    final Resources res = context.getResources();

    titleFontSize = res.getDimensionPixelSize(R.dimen.measurement_label_text_size);
    // Three quarters of the title size in integer math, multiplying first. For example, 42 gives
    // 126 / 4 = 31, while dividing first would give 42 / 4 * 3 = 30.
    subtitleFontSize = titleFontSize * 3 / 4;
    // getDimension converts the resource to pixels for the current density without rounding,
    // unlike the font sizes.
    toolboxHeight = res.getDimension(R.dimen.toolbox_thickness);
    toolboxIconCenterOffset = res.getDimension(R.dimen.toolbox_icon_center_offset);
    toolboxIconLabelOffset = res.getDimension(R.dimen.toolbox_icon_label_offset);
    toolboxIconDimension = res.getDimension(R.dimen.toolbox_icon_dimension);
    toolboxIconTouchPadding = res.getDimension(R.dimen.toolbox_icon_touch_padding);

    primaryTextColor = colorFromResource(res, R.color.primary_text);

    horizontalToolColor = colorFromResource(res, R.color.tool_horizontal);
    verticalToolColor = colorFromResource(res, R.color.tool_vertical);
    verticalToolLightColor = colorFromResource(res, R.color.tool_vertical_light);
    verticalToolDarkColor = colorFromResource(res, R.color.tool_vertical_dark);

    handleColor = colorFromResource(res, R.color.tool_handle);

    measurementDisplayDisplacement =
        res.getDimension(R.dimen.label_displacement);
  }

  @Override
  public int getTitleFontSize() {
    return titleFontSize;
  }

  @Override
  public int getSubtitleFontSize() {
    return subtitleFontSize;
  }

  @Override
  public float getToolboxThickness() {
    return toolboxHeight;
  }

  @Override
  public float getToolBoxIconCenterOffset() {
    return toolboxIconCenterOffset;
  }

  @Override
  public float getToolBoxIconLabelOffset() {
    return toolboxIconLabelOffset;
  }

  @Override
  public float getToolIconDimension() {
    return toolboxIconDimension;
  }

  @Override
  public float getToolIconTouchPadding() {
    return toolboxIconTouchPadding;
  }

  /**
   * Returns the stored Color itself, not a copy, so a caller that changes its channels changes it
   * for every later caller. The same holds for the other Color getters.
   */
  @Override
  public Color getPrimaryTextColor() {
    return primaryTextColor;
  }

  @Override
  public Color getHorizontalToolColor() {
    return horizontalToolColor;
  }

  @Override
  public Color getVerticalToolColor() {
    return verticalToolColor;
  }

  @Override
  public Color getVerticalToolLightColor() {
    return verticalToolLightColor;
  }

  @Override
  public Color getVerticalToolDarkColor() {
    return verticalToolDarkColor;
  }

  @Override
  public Color getHandleColor() {
    return handleColor;
  }

  @Override
  public float getMeasurementDisplayDisplacement() {
    return measurementDisplayDisplacement;
  }

  /** Returns a new gdx {@link Color} with a value of the given android color resource. */
  private static Color colorFromResource(Resources resources, @ColorRes int colorId) {
    // A new Color per call means each color field holds its own instance.
    Color color = new Color();
    // getColor with a null theme gives the packed ARGB int, which argb8888ToColor splits into the
    // float channels of the new Color.
    Color.argb8888ToColor(color, resources.getColor(colorId, null));
    return color;
  }
}
