// Stand-in for Play services' feedback API (the service is Google Play services, which this
// machine doesn't have): the look of the feedback screens.
package com.google.android.gms.feedback;

public class ThemeSettings {
  int theme;
  int primaryColor;

  public ThemeSettings setTheme(int theme) {
    this.theme = theme;
    return this;
  }

  public ThemeSettings setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    return this;
  }
}
