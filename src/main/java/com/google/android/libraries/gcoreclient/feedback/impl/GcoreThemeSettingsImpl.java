package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.libraries.gcoreclient.feedback.GcoreThemeSettings;

/**
 * Configuration for the theme of the feedback activities.
 */
public final class GcoreThemeSettingsImpl implements GcoreThemeSettings {

  /**
   * GMSCore API based Factory for creating {@code GcoreThemeSettings}.
   */
  public static class Factory implements GcoreThemeSettings.Factory {

    // Creates settings wrapping a new ThemeSettings.
    @Override
    public GcoreThemeSettings create() {
      return new GcoreThemeSettingsImpl(new ThemeSettings());
    }
  }

  // GMSCore-API's ThemeSettings
  private final ThemeSettings themeSettings;

  // Last primary color set, returned by getPrimaryColor().
  private int color;

  private GcoreThemeSettingsImpl(ThemeSettings themeSettings) {
    this.themeSettings = themeSettings;
  }

  // Theme id for the light theme.
  @Override
  public int getLightTheme() {
    return 0;
  }

  // Theme id for the light theme with a dark action bar.
  @Override
  public int getLightWithDarkActionBarTheme() {
    return 1;
  }

  @Override
  public int getPrimaryColor() {
    // Stays 0 until setPrimaryColor() is called.
    return color;
  }

  @Override
  public GcoreThemeSettings setTheme(int theme) {
    // The theme is only forwarded; no value is kept here for reading back.
    themeSettings.setTheme(theme);
    return this;
  }

  @Override
  public GcoreThemeSettings setPrimaryColor(int color) {
    // Kept here as well because getPrimaryColor() reads this field, not the wrapped settings.
    this.color = color;
    themeSettings.setPrimaryColor(color);
    return this;
  }

  /**
   * Returns the wrapped object itself, so calls made on this instance afterwards still change what
   * the options builder received.
   */
  public ThemeSettings unwrap() {
    return themeSettings;
  }
}
