/*
 * Shares the locale, the approximately prefix and string lookup between the metric and imperial
 * formatters. Subclasses supply getFormattedMeters, and formatMeters prepends the prefix and a
 * space to its result.
 */
package com.google.tango.measure.android.measurementdisplay;

import android.content.Context;

import com.google.tango.measure.android.R;
import com.google.tango.measure.state.MeasurementFormatter;

import java.util.Locale;

/** Base implementation of {@link MeasurementFormatter}. */
public abstract class BaseMeasurementFormatter implements MeasurementFormatter {
  protected final Locale locale;
  protected final String approximately;
  protected final Context context;

  BaseMeasurementFormatter(Context context) {
    this.context = context;
    // Locale and prefix are read once at construction, so a later configuration change is not
    // reflected in an existing formatter.
    this.locale = context.getResources().getConfiguration().locale;
    this.approximately = context.getString(R.string.approximately);
  }

  abstract String getFormattedMeters(float meters);

  @Override
  public String formatMeters(float meters) {
    return approximately + " " + getFormattedMeters(meters);
  }

  protected String getResString(int resId) {
    return context.getString(resId);
  }
}
