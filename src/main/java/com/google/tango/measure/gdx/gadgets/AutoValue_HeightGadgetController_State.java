/*
 * Value object pairing a height tool's anchor list with an optional plane. It has final fields,
 * field-by-field equality and hashing, and a readable string form.
 */
package com.google.tango.measure.gdx.gadgets;

import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_HeightGadgetController_State extends HeightGadgetController.State {

  private final List<ArAnchor> anchors;

  private final ArPlane plane;

  AutoValue_HeightGadgetController_State(
      List<ArAnchor> anchors,
      @Nullable ArPlane plane) {
    // Only anchors is required. Plane may be null, so equals and hashCode below must each handle a
    // missing plane.
    if (anchors == null) {
      throw new NullPointerException("Null anchors");
    }
    // The list is kept as given, not copied.
    this.anchors = anchors;
    this.plane = plane;
  }

  @Override
  public List<ArAnchor> getAnchors() {
    return anchors;
  }

  @Override
  public @Nullable ArPlane getPlane() {
    return plane;
  }

  @Override
  public String toString() {
    return "State{"
        + "anchors=" + anchors + ", "
        + "plane=" + plane
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through its accessors, so any HeightGadgetController.State with equal
    // values matches.
    if (o instanceof HeightGadgetController.State) {
      HeightGadgetController.State that = (HeightGadgetController.State) o;
      return this.anchors.equals(that.getAnchors())
          && (this.plane == null ? that.getPlane() == null : this.plane.equals(that.getPlane()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= anchors.hashCode();
    h$ *= 1000003;
    // A null plane contributes 0. For example, with no plane the result is (1000003 ^
    // anchors.hashCode()) * 1000003, with int overflow wrapping.
    h$ ^= (plane == null) ? 0 : plane.hashCode();
    return h$;
  }

}
