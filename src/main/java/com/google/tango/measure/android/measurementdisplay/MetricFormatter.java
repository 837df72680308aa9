/*
 * Formats a length in meters as centimeters below one meter, and as meters with two, one or no
 * decimals above that, plus an error text. Both methods use the same cut points. A length that
 * rounds across a unit or decade boundary, such as 0.997 m or 9.996 m, takes the format of its
 * rounded value. Rounding works on significant figures through BigDecimal.
 */
package com.google.tango.measure.android.measurementdisplay;

import android.content.Context;

import com.google.tango.measure.android.R;

import java.math.BigDecimal;
import java.math.MathContext;

import javax.inject.Inject;

/** Provides the user with measurements in centimeters and meters. */
public final class MetricFormatter extends BaseMeasurementFormatter {

  @Inject
  public MetricFormatter(Context context) {
    super(context);
  }

  @Override
  String getFormattedMeters(float meters) {
    if (meters < 0.005f) { // < 0.5cm
      return String.format(locale, getResString(R.string.format_cm), 0.0f);
    } else if (meters < 0.1f) { // <10cm
      // Below 10 cm one significant figure is kept, so 0.047 m rounds to 0.05 and prints as 5 cm.
      // From 10 cm two figures are kept, so 0.456 m prints as 46 cm.
      return String.format(
          locale, getResString(R.string.format_cm), roundToSignificantFigures(meters, 1) * 100.0f);
    } else if (meters < 0.995f) { // <1m
      return String.format(
          locale, getResString(R.string.format_cm), (roundToSignificantFigures(meters, 2) * 100.0f));
    } else if (meters < 1.0f) { // 0.995 - 1.00
      return String.format(locale, getResString(R.string.format_2_decimal_places), 1.0f);
    } else { // 1m or more
      // Branching on the rounded value keeps the decimals consistent: 9.996 m rounds to 10.0 and
      // so uses one decimal place, not two.
      float roundedMeters = roundToSignificantFigures(meters, 3);
      if (roundedMeters < 10) {
        return String.format(locale, getResString(R.string.format_2_decimal_places), roundedMeters);
      } else if (roundedMeters < 100) {
        return String.format(locale, getResString(R.string.format_1_decimal_places), roundedMeters);
      } else {
        return String.format(locale, getResString(R.string.format_0_decimal_places), roundedMeters);
      }
    }
  }

  @Override
  public String getFormattedError(float meters) {
    if (meters < 0.005f) { // < 0.5cm
      return getResString(R.string.error_plus_one_cm);
    } else if (meters < 0.75f) { // [0.5cm, .75m)
      return getResString(R.string.error_plus_minus_one_cm);
    } else if (meters < 0.995f) { // [0.75m, 0.995m)
      return getResString(R.string.error_plus_minus_two_cm);
    } else if (meters < 1f) { // [0.995m, 1m)
      return getResString(R.string.error_plus_minus_two_cm_in_m);
    } else { // [>=1m)
      // From 1 m the error is 2% of the length; for example, 2 m gives 0.04 m, shown with two
      // decimals.
      float error = meters * 0.02f;

      // Base measurement is < 10m, show 2 decimal places.
      // Ex: 2m +- 0.04m
      if (meters < 9.995f) {
        return String.format(locale, getResString(R.string.format_error_2_decimal_places), error);
      } else if (meters < 99.95f) { // < 100m
        return String.format(locale, getResString(R.string.format_error_1_decimal_places), error);
      } else if (meters < 999.5f) { // < 1000m
        return String.format(locale, getResString(R.string.format_error_0_decimal_places), error);
      } else { // >= 1000m
        // round error in meters to the precision of the base measurement.
        int mostSigDigit = getMostSignificantDigit(Math.round(roundToSignificantFigures(meters, 3)));
        float errorRoundToBaseMeasurementPrecision;
        // The leading digit of the three-figure rounded length picks the precision. 1583 m gives
        // an error of 31.66, rounded to 30; 5583 m gives 111.66, rounded to 110.
        if (mostSigDigit < 5) { // Ex: 1,583 -> +- 30m
          errorRoundToBaseMeasurementPrecision = roundToSignificantFigures(error, 1);
        } else { // Ex: 5,583 -> +- 110m
          errorRoundToBaseMeasurementPrecision = roundToSignificantFigures(error, 2);
        }

        return String.format(
            locale,
            getResString(R.string.format_error_0_decimal_places),
            errorRoundToBaseMeasurementPrecision);
      }
    }
  }

  private static int getMostSignificantDigit(int num) {
    int result = Math.abs(num);
    while (result >= 10) {
      result /= 10;
    }
    return result;
  }

  /**
   * new BigDecimal(float) starts from the exact binary value of the float, and MathContext rounds
   * half up to the given number of significant figures.
   */
  float roundToSignificantFigures(float f, int sigfigs) {
    return new BigDecimal(f).round(new MathContext(sigfigs)).floatValue();
  }
}
