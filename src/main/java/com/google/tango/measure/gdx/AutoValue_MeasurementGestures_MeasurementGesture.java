/*
 * Immutable value pairing a gesture type with a ray. The constructor rejects null for either
 * field, and equality and hashing use both fields.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.math.collision.Ray;

final class AutoValue_MeasurementGestures_MeasurementGesture extends MeasurementGestures.MeasurementGesture {

  private final MeasurementGestures.GestureType type;
  private final Ray ray;

  AutoValue_MeasurementGestures_MeasurementGesture(
      MeasurementGestures.GestureType type,
      Ray ray) {
    // Both fields are checked here, so equals, hashCode and toString can dereference them without
    // null guards.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (ray == null) {
      throw new NullPointerException("Null ray");
    }
    this.ray = ray;
  }

  @Override
  MeasurementGestures.GestureType getType() {
    return type;
  }

  @Override
  Ray getRay() {
    return ray;
  }

  @Override
  public String toString() {
    return "MeasurementGesture{"
        + "type=" + type + ", "
        + "ray=" + ray
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its getters, so an instance of any MeasurementGesture
    // subclass with equal type and ray compares equal.
    if (o instanceof MeasurementGestures.MeasurementGesture) {
      MeasurementGestures.MeasurementGesture that = (MeasurementGestures.MeasurementGesture) o;
      return (this.type.equals(that.getType()))
           && (this.ray.equals(that.getRay()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the type hash and then the ray hash, multiplying by the same constant before each XOR,
    // so objects that are equal by equals get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= ray.hashCode();
    return h$;
  }

}
