/*
 * Immutable value holding one plane update: the ARCore plane, its wrapper and a priority equal to
 * how many planes it is nested under. Construction rejects a null plane or wrapper, and equality
 * and hashing cover all three fields, so two tasks with the same plane and wrapper but different
 * priorities are not equal.
 */
package com.google.tango.measure.arcore;

import com.google.ar.core.Plane;

final class AutoValue_PlaneRegistry_UpdateTask extends PlaneRegistry.UpdateTask {

  private final Plane plane;

  private final ArCorePlane wrapper;

  private final int priority;

  AutoValue_PlaneRegistry_UpdateTask(
      Plane plane,
      ArCorePlane wrapper,
      int priority) {
    // Nulls are rejected here so equals and hashCode can dereference both fields without checks.
    if (plane == null) {
      throw new NullPointerException("Null plane");
    }
    this.plane = plane;
    if (wrapper == null) {
      throw new NullPointerException("Null wrapper");
    }
    this.wrapper = wrapper;
    this.priority = priority;
  }

  @Override
  Plane getPlane() {
    return plane;
  }

  @Override
  ArCorePlane getWrapper() {
    return wrapper;
  }

  @Override
  int getPriority() {
    return priority;
  }

  @Override
  public String toString() {
    return "UpdateTask{"
        + "plane=" + plane + ", "
        + "wrapper=" + wrapper + ", "
        + "priority=" + priority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaneRegistry.UpdateTask) {
      PlaneRegistry.UpdateTask that = (PlaneRegistry.UpdateTask) o;
      return (this.plane.equals(that.getPlane()))
           && (this.wrapper.equals(that.getWrapper()))
           && (this.priority == that.getPriority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in order with multiplier 1000003; priority is XORed in directly, so a
    // priority of 0 leaves the hash as it was after the last multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= plane.hashCode();
    h$ *= 1000003;
    h$ ^= wrapper.hashCode();
    h$ *= 1000003;
    h$ ^= priority;
    return h$;
  }

}
