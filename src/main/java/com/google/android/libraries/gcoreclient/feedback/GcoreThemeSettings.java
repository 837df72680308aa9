package com.google.android.libraries.gcoreclient.feedback;

/**
 * Theme settings for the feedback UI.
 */
public interface GcoreThemeSettings {

  /**
   * Light theme.
   */
  public static final int LIGHT_THEME = 0;

  /**
   * Light theme with a dark action bar.
   */
  public static final int LIGHT_WITH_DARK_ACTION_BAR_THEME = 1;

  /**
   * (See {@link ThemeSettings#getLightTheme()}.
   */
  @Deprecated
  public int getLightTheme();

  /**
   * (See {@link ThemeSettings#getPrimaryColor()}.
   */
  public int getPrimaryColor();

  /**
   * (See {@link ThemeSettings#getLightWithDarkActionBarTheme()}.
   */
  @Deprecated
  public int getLightWithDarkActionBarTheme();

  /**
   * (See {@link ThemeSettings#setTheme(int)}.
   */
  public GcoreThemeSettings setTheme(int theme);

  /**
   * (See {@link ThemeSettings#setPrimaryColor(int)}.
   */
  public GcoreThemeSettings setPrimaryColor(int primaryColor);

  /**
   * Factory for {@link GcoreThemeSettings} implementations.
   */
  public interface Factory {

    /**
     * Creates a new instance of {@link GcoreThemeSettings}.
     */
    public GcoreThemeSettings create();
  }
}
