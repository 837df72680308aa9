/*
 * Holds the translation vector and rotation quaternion behind an ArPose. The constructor rejects a
 * null for either part, and equality and hashing compare the two parts by value, so two poses
 * built from equal components are equal.
 */
package com.google.tango.measure.ar;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

final class AutoValue_ArPose extends ArPose {

  private final Vector3 translation;
  private final Quaternion rotation;

  AutoValue_ArPose(
      Vector3 translation,
      Quaternion rotation) {
    // Each null check throws before the field is assigned, so no instance can exist with a missing
    // component.
    if (translation == null) {
      throw new NullPointerException("Null translation");
    }
    this.translation = translation;
    if (rotation == null) {
      throw new NullPointerException("Null rotation");
    }
    this.rotation = rotation;
  }

  @Override
  Vector3 translation() {
    return translation;
  }

  @Override
  Quaternion rotation() {
    return rotation;
  }

  @Override
  public String toString() {
    return "ArPose{"
        + "translation=" + translation + ", "
        + "rotation=" + rotation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ArPose, not only this class, and compares it through its accessors.
    if (o instanceof ArPose) {
      ArPose that = (ArPose) o;
      return this.translation.equals(that.translation())
          && this.rotation.equals(that.rotation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both component hashes are mixed with the multiplier 1000003, so equal poses always give
    // equal hashes, as equals requires.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= translation.hashCode();
    h$ *= 1000003;
    h$ ^= rotation.hashCode();
    return h$;
  }

}
