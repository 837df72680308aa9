package com.google.android.libraries.gcoreclient.help;

/**
 * The settings to be applied to the UI when showing help activity.
 */
@Deprecated
public class ThemeSettings {

  /**
   * setTheme accepts any int; these are the two named choices.
   */
  public static final int LIGHT_THEME = 0;
  public static final int LIGHT_WITH_DARK_ACTION_BAR_THEME = 1;

  /**
   * Both default to 0, so an untouched instance reports LIGHT_THEME and color 0.
   */
  int color;
  int theme;

  public ThemeSettings setPrimaryColor(int color) {
    this.color = color;
    return this;
  }

  public ThemeSettings setTheme(int theme) {
    this.theme = theme;
    return this;
  }

  public int getPrimaryColor() {
    return color;
  }

  public int getTheme() {
    return theme;
  }
}
