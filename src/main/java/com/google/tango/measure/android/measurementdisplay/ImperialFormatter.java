/*
 * Turns a length in meters into feet-and-inches text and a matching error text, using localized
 * format strings. getFormattedMeters converts to inches and picks one of four bands: under a foot
 * rounds to the nearest half inch, 12 to 24 inches is feet plus half-inch text, up to 50 feet is
 * whole feet and inches, and beyond that is whole feet. getFormattedError uses fixed strings for
 * short lengths and a 2% error above 25 inches. The rounding of that error gets coarser as the
 * length grows.
 */
package com.google.tango.measure.android.measurementdisplay;

import android.content.Context;

import com.google.tango.measure.android.R;

import java.math.BigDecimal;
import java.math.MathContext;

import javax.inject.Inject;

/** Provides the user with measurements in feet and inches. */
public final class ImperialFormatter extends BaseMeasurementFormatter {
  private static final float FEET_TO_INCHES = 12.0f;
  private static final float INCHES_TO_FEET = 1.0f / FEET_TO_INCHES;
  private static final float METERS_TO_INCHES = 39.3701f;
  private final String oneFoot;

  @Inject
  public ImperialFormatter(Context context) {
    super(context);
    this.oneFoot = context.getString(R.string.one_foot);
  }

  @Override
  String getFormattedMeters(float meters) {
    float inches = METERS_TO_INCHES * meters;
    if (inches < FEET_TO_INCHES) {
      // inches < 12
      return formatMeasurementSmallerThanAFoot(inches);
    } else if (inches < 24) {
      // 12 <= inches < 24
      return formatMeasurementSmallerThan24In(inches);
    } else if (inches < 50f * FEET_TO_INCHES) {
      // 24 <= inches < 50 ft
      return formatMeasurementLargerThan24InAndSmallerThan50Ft(inches);
    } else {
      // inches >= 50 ft
      return formatMeasurementEqualToOrLargerThan50Ft(inches);
    }
  }

  @Override
  public String getFormattedError(float meters) {
    float inches = METERS_TO_INCHES * meters;
    if (inches < 0.25f) {
      // inches < 1/4 in
      return getResString(R.string.error_plus_half_in);
    } else if (inches < 23.5f) {
      // 1/4 in <= inches < 23.5 in
      return getResString(R.string.error_plus_minus_half_in);
    } else if (inches < 25.0f) {
      // 23.5 in <= inches < 25 in
      return getResString(R.string.error_plus_minus_one_in);
    } else if (inches < (50.0f * FEET_TO_INCHES - 0.5f)) {
      // 25 in <= inches < (50 ft - 0.5 in)
      // error format is +- (2% of inches) in units of inches.
      float error = 0.02f * inches;
      // Example: 100 in gives an error of 2.0, shown as 2 inches. The upper bound of 599.5 in sits
      // half an inch below 50 ft.
      return String.format(locale, getResString(R.string.format_error_inches), Math.round(error));
    } else {
      // convert inches to feet.
      float feet = inches * INCHES_TO_FEET;

      // error format is +- (2% of feet) in units of feet.
      float error = 0.02f * feet;

      // If feet < 1000 then round error to whole feet.
      // Otherwise round to base measurement's precision.
      int roundedError =
          (feet < 1000.0f) ? Math.round(error) : roundToBaseMeasurementPrecision(feet, error);

      // Example: 2000 ft gives a 40 ft error, and the leading digit 2 is below 5, so one
      // significant figure keeps 40. 6000 ft gives 120, which is kept at two figures.
      return String.format(locale, getResString(R.string.format_error_feet), roundedError);
    }
  }

  private String formatMeasurementSmallerThanAFoot(float inches) {
    // Rounds to the nearest half inch by the fraction: under 0.25 rounds down, 0.25 up to 0.75
    // shows a half, and 0.75 or more rounds up. Example: 3.937 in has fraction 0.937, so it shows
    // 4 inches, while 0.5 in shows the dedicated half-inch string.
    int inchesFloor = (int) Math.floor(inches);
    float inchesFractional = inches - inchesFloor;
    if (inchesFractional < 0.25f) {
      // inches - floor(inches) < 1/4 inches.
      return String.format(locale, getResString(R.string.format_inches), inchesFloor);
    } else if (inchesFractional < 0.75f) {
      // 1/4 <= inches - floor(inches) < 3/4 inches.
      return inches < 1f
          ? getResString(R.string.half_inch)
          : String.format(locale, getResString(R.string.format_inches_half), (inchesFloor));
    } else {
      // 3/4 <= inches - floor(inches)
      int roundedUp = inchesFloor + 1;
      // 11.75 in or more rounds up to 12, which is returned as the one-foot string; callers
      // compare against that exact string to carry into feet.
      return (roundedUp == FEET_TO_INCHES)
          ? oneFoot
          : String.format(locale, getResString(R.string.format_inches), roundedUp);
    }
  }

  private String formatMeasurementSmallerThan24In(float inches) {
    int feetComponent = getFeetComponent(inches, FEET_TO_INCHES);
    float inchesComp = getInchesComponent(inches, FEET_TO_INCHES);
    String inchesText = formatMeasurementSmallerThanAFoot(inchesComp);
    // Carry case: 23.9 in splits into 1 foot and 11.9 in, which rounds to the one-foot text, so
    // the result is 2 feet with zero inches.
    if (inchesText.equals(oneFoot)) {
      return String.format(
          locale, getResString(R.string.format_feet_and_zero_inches), feetComponent + 1);
    } else {
      return String.format(
          locale, getResString(R.string.format_feet_and_formatted_inches), feetComponent, inchesText);
    }
  }

  private String formatMeasurementLargerThan24InAndSmallerThan50Ft(float inches) {
    int feetComponent = getFeetComponent(inches, FEET_TO_INCHES);
    float inchesComponent = getInchesComponent(inches, FEET_TO_INCHES);
    int inchesRounded = Math.round(inchesComponent);
    // Carry case: 599.8 in splits into 49 feet and 11.8 in, which rounds to 12, so it becomes 50
    // feet. At exactly 50 the plain feet format is used instead of feet and zero inches.
    if (inchesRounded == FEET_TO_INCHES) {
      int feetRoundedUp = feetComponent + 1;
      return (feetRoundedUp == 50)
          ? String.format(locale, getResString(R.string.format_feet), feetRoundedUp)
          : String.format(locale, getResString(R.string.format_feet_and_zero_inches), feetRoundedUp);
    } else {
      return String.format(
          locale, getResString(R.string.format_feet_and_inches), feetComponent, inchesRounded);
    }
  }

  private String formatMeasurementEqualToOrLargerThan50Ft(float inches) {
    float feet = inches * INCHES_TO_FEET;
    // Below 1000 ft this rounds to whole feet; from 1000 ft it keeps three significant figures, so
    // 1234.5 ft becomes 1230.
    int feetRounded =
        (feet < 1000.0f) ? Math.round(feet) : roundToThreeSignificantFigures(feet);
    return String.format(locale, getResString(R.string.format_feet), feetRounded);
  }

  private static int roundToThreeSignificantFigures(float value) {
    return new BigDecimal(value).round(new MathContext(3)).intValue();
  }

  private static int getFeetComponent(float totalInches, float feetInInches) {
    float inchesComponent = getInchesComponent(totalInches, feetInInches);
    // Subtracting the remainder leaves a whole multiple of 12, up to float error, so Math.round
    // recovers the exact foot count.
    return Math.round((totalInches - inchesComponent) / feetInInches);
  }

  private static float getInchesComponent(float totalInches, float feetInInches) {
    // returns inches component, [0, feetInInches)
    return totalInches % feetInInches;
  }

  private static int roundToBaseMeasurementPrecision(float baseMeasurement, float value) {
    if (getMostSignificantDigit(Math.round(baseMeasurement)) < 5) {
      // only 1 sigfig when leading digit < 5.
      return roundToSignificantFigures(value, 1);
    } else {
      // otherwise, 2 sigfigs.
      return roundToSignificantFigures(value, 2);
    }
  }

  private static int roundToSignificantFigures(float value, int sigfigs) {
    return new BigDecimal(value).round(new MathContext(sigfigs)).intValue();
  }

  private static int getMostSignificantDigit(int num) {
    // Repeated division by 10 keeps only the leading digit, so 5583 goes to 558, then 55, then 5;
    // zero returns 0.
    int result = Math.abs(num);
    while (result >= 10) {
      result /= 10;
    }
    return result;
  }
}
