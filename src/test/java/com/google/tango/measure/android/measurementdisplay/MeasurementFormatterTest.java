/*
 * Pins the text of the measurement label for both unit systems by calling MetricFormatter and
 * ImperialFormatter, built on the application context, with lengths and errors in meters. Each
 * test steps one formatter through sizes that cross its unit and precision changes, so the
 * expected strings record where each boundary lies and how values round near it. Imperial inputs
 * are written in inches and turned into meters through METERS_PER_INCH.
 */
package com.google.tango.measure.android.measurementdisplay;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.tango.measure.state.MeasurementFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The measurement label's text, formatted with the app's string resources. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementFormatterTest {
  /**
   * One inch is 1 / 39.3701 m, about 0.0254 m.
   */
  private static final float METERS_PER_INCH = 1 / 39.3701f;

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void metricLengthsUseCentimetersBelowOneMeterAndThreeFiguresAbove() {
    MeasurementFormatter formatter = new MetricFormatter(context);
    assertEquals("≈ 0 cm", formatter.formatMeters(0.003f));
    assertEquals("≈ 5 cm", formatter.formatMeters(0.047f));
    assertEquals("≈ 46 cm", formatter.formatMeters(0.456f));
    // Rounding comes before the unit is chosen: 0.997 m would be 99.7 cm, but it rounds to 1.00 m
    // and is shown in meters.
    assertEquals("≈ 1.00 m", formatter.formatMeters(0.997f));
    assertEquals("≈ 2.50 m", formatter.formatMeters(2.5f));
    // 9.996 m keeps three figures: it rounds to 10.0 rather than 9.996.
    assertEquals("≈ 10.0 m", formatter.formatMeters(9.996f));
    assertEquals("≈ 123 m", formatter.formatMeters(123.4f));
  }

  @Test
  public void metricErrorIsFixedBelowOneMeterThenTwoPercent() {
    MeasurementFormatter formatter = new MetricFormatter(context);
    // Tiny lengths get a one-sided "+ 1 cm", not "±".
    assertEquals("+ 1 cm", formatter.getFormattedError(0.004f));
    assertEquals("± 1 cm", formatter.getFormattedError(0.3f));
    assertEquals("± 2 cm", formatter.getFormattedError(0.8f));
    // From about one meter the error is 2 percent: 0.997 m × 0.02 = 0.01994, shown as 0.02 m.
    assertEquals("± 0.02 m", formatter.getFormattedError(0.997f));
    assertEquals("± 0.04 m", formatter.getFormattedError(2f));
    assertEquals("± 1.0 m", formatter.getFormattedError(50f));
    assertEquals("± 10 m", formatter.getFormattedError(500f));
    // 1583 m × 0.02 = 31.66, shown as 30 m; 5583 m gives 111.66, shown as 110 m.
    assertEquals("± 30 m", formatter.getFormattedError(1583f));
    assertEquals("± 110 m", formatter.getFormattedError(5583f));
  }

  @Test
  public void imperialLengthsRoundToHalfInchesThenInchesThenFeet() {
    MeasurementFormatter formatter = new ImperialFormatter(context);
    assertEquals("≈ ½ in", formatter.formatMeters(0.5f * METERS_PER_INCH));
    assertEquals("≈ 5 in", formatter.formatMeters(5.1f * METERS_PER_INCH));
    assertEquals("≈ 5½ in", formatter.formatMeters(5.3f * METERS_PER_INCH));
    // 11.8 in rounds to 12 in and is shown as 1 ft, while 15.2 in rounds to 15 in, 1 ft 3 in.
    assertEquals("≈ 1 ft", formatter.formatMeters(11.8f * METERS_PER_INCH));
    assertEquals("≈ 1 ft 3 in", formatter.formatMeters(15.2f * METERS_PER_INCH));
    // 23.9 in rounds to 24 in and keeps its "0 in".
    assertEquals("≈ 2 ft 0 in", formatter.formatMeters(23.9f * METERS_PER_INCH));
    assertEquals("≈ 3 ft 4 in", formatter.formatMeters(40f * METERS_PER_INCH));
    assertEquals("≈ 3 ft 0 in", formatter.formatMeters(35.7f * METERS_PER_INCH));
    // 599.6 in is about 49.97 ft, shown as 50 ft.
    assertEquals("≈ 50 ft", formatter.formatMeters(599.6f * METERS_PER_INCH));
    assertEquals("≈ 100 ft", formatter.formatMeters(1200f * METERS_PER_INCH));
    // 1234.5 ft keeps three figures: 1230 ft.
    assertEquals("≈ 1230 ft", formatter.formatMeters(1234.5f * 12 * METERS_PER_INCH));
  }

  @Test
  public void imperialErrorIsFixedBelowTwentyFiveInchesThenTwoPercent() {
    MeasurementFormatter formatter = new ImperialFormatter(context);
    assertEquals("+ ½ in", formatter.getFormattedError(0.2f * METERS_PER_INCH));
    assertEquals("± ½ in", formatter.getFormattedError(10f * METERS_PER_INCH));
    // Below 25 in the error is fixed: 24 in gives ± 1 in, though 2 percent would be only 0.48 in.
    assertEquals("± 1 in", formatter.getFormattedError(24f * METERS_PER_INCH));
    assertEquals("± 2 in", formatter.getFormattedError(100f * METERS_PER_INCH));
    assertEquals("± 2 ft", formatter.getFormattedError(100f * 12 * METERS_PER_INCH));
    // 1583 ft × 0.02 = 31.66 ft, shown as 30 ft.
    assertEquals("± 30 ft", formatter.getFormattedError(1583f * 12 * METERS_PER_INCH));
  }
}
