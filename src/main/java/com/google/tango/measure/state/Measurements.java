package com.google.tango.measure.state;

import com.google.auto.value.AutoValue;

/**
 * Holds computed measurements. Values that do not apply are {@link Float#NaN}; the default
 * instance has every value unset.
 */
@AutoValue
public abstract class Measurements {

  /**
   * createLength(NaN) leaves all four values NaN, so this is the all-unset instance.
   */
  private static final Measurements DEFAULT = createLength(Float.NaN);

  public static Measurements getDefault() {
    return DEFAULT;
  }

  public static Measurements createLength(float length) {
    return new AutoValue_Measurements(length, Float.NaN, Float.NaN, Float.NaN);
  }

  public static Measurements createArea(float length, float breadth, float area) {
    // The area is stored as passed in, not computed from length and breadth; height stays NaN.
    return new AutoValue_Measurements(length, breadth, Float.NaN, area);
  }

  public static Measurements createVolume(float length, float breadth, float height,
      float volume) {
    return new AutoValue_Measurements(length, breadth, height, volume);
  }

  public static Measurements createHeight(float height) {
    // Only height is set here; calculatedMeasurement stays NaN.
    return new AutoValue_Measurements(Float.NaN, Float.NaN, height, Float.NaN);
  }

  public abstract float length();

  public abstract float breadth();

  public abstract float height();

  /**
   * The derived measurement: the area for {@link #createArea}, the volume for
   * {@link #createVolume}, otherwise {@link Float#NaN}.
   */
  public abstract float calculatedMeasurement();
}
