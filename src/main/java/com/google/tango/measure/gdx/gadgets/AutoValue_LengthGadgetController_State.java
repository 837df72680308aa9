/*
 * Holds a length tool's anchor list and an optional plane as a value. Equality, hashing and the
 * string form all come from those two fields.
 */
package com.google.tango.measure.gdx.gadgets;

import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_LengthGadgetController_State extends LengthGadgetController.State {

  private final List<ArAnchor> anchors;

  private final ArPlane plane;

  AutoValue_LengthGadgetController_State(
      List<ArAnchor> anchors,
      @Nullable ArPlane plane) {
    // A null anchor list fails fast here. A null plane is accepted and means no plane is set.
    if (anchors == null) {
      throw new NullPointerException("Null anchors");
    }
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
    // Matching is by values read through the accessors, so any LengthGadgetController.State with
    // equal anchors and plane counts as equal.
    if (o instanceof LengthGadgetController.State) {
      LengthGadgetController.State that = (LengthGadgetController.State) o;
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
    // A null plane hashes as 0, which agrees with equals treating two null planes as equal.
    h$ ^= (plane == null) ? 0 : plane.hashCode();
    return h$;
  }

}
