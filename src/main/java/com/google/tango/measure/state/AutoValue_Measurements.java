/*
 * Immutable holder of four float measurements that the constructor sets once and the accessors
 * return; equals and hashCode both work on raw float bits, so they agree with each other and NaN
 * fields compare equal.
 */
package com.google.tango.measure.state;

final class AutoValue_Measurements extends Measurements {

  private final float length;
  private final float breadth;
  private final float height;
  private final float calculatedMeasurement;

  AutoValue_Measurements(
      float length,
      float breadth,
      float height,
      float calculatedMeasurement) {
    this.length = length;
    this.breadth = breadth;
    this.height = height;
    this.calculatedMeasurement = calculatedMeasurement;
  }

  @Override
  public float length() {
    return length;
  }

  @Override
  public float breadth() {
    return breadth;
  }

  @Override
  public float height() {
    return height;
  }

  @Override
  public float calculatedMeasurement() {
    return calculatedMeasurement;
  }

  @Override
  public String toString() {
    return "Measurements{"
        + "length=" + length + ", "
        + "breadth=" + breadth + ", "
        + "height=" + height + ", "
        + "calculatedMeasurement=" + calculatedMeasurement
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Measurements, not only this class, and compares through the other object's
    // accessors.
    if (o instanceof Measurements) {
      Measurements that = (Measurements) o;
      // floatToIntBits makes NaN equal to NaN, so two all-NaN defaults are equal, but unlike == it
      // treats 0.0f and -0.0f as different.
      return (Float.floatToIntBits(this.length) == Float.floatToIntBits(that.length()))
          && (Float.floatToIntBits(this.breadth) == Float.floatToIntBits(that.breadth()))
          && (Float.floatToIntBits(this.height) == Float.floatToIntBits(that.height()))
          && (Float.floatToIntBits(this.calculatedMeasurement) == Float.floatToIntBits(that.calculatedMeasurement()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field's bits are XORed in after a multiply by 1000003, so field order matters: swapping
    // length and breadth usually gives a different hash.
    h *= 1000003;
    h ^= Float.floatToIntBits(length);
    h *= 1000003;
    h ^= Float.floatToIntBits(breadth);
    h *= 1000003;
    h ^= Float.floatToIntBits(height);
    h *= 1000003;
    h ^= Float.floatToIntBits(calculatedMeasurement);
    return h;
  }

}
