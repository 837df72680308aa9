/*
 * Holds an AreaState's plane and anchors as an immutable value. Equality, hashing and the string
 * form all use both fields, so two area states with equal planes and equal anchor lists are
 * interchangeable.
 */
package com.google.tango.measure.state;

import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.List;

final class AutoValue_AreaState extends AreaState {
    private final ArPlane plane;
    private final List<ArAnchor> anchors;

    AutoValue_AreaState(ArPlane plane, List<ArAnchor> anchors) {
        // The plane may be null, meaning no plane is selected yet, as in AreaState.create.
        this.plane = plane;
        if (anchors == null) {
            throw new NullPointerException("Null anchors");
        }
        // The list is stored as given, so later changes the caller makes to it show through this
        // state.
        this.anchors = anchors;
    }

    @Override
    public ArPlane getPlane() {
        return plane;
    }

    @Override
    public List<ArAnchor> getAnchors() {
        return anchors;
    }

    @Override
    public String toString() {
        String planeString = String.valueOf(plane);
        String anchorsString = String.valueOf(anchors);
        // 27 is the length of the fixed text: "AreaState{plane=" (16) plus ", anchors=" (10) plus
        // "}" (1).
        int capacity = String.valueOf(planeString).length() + 27 + String.valueOf(anchorsString).length();
        return new StringBuilder(capacity).append("AreaState{plane=").append(planeString).append(", anchors=").append(anchorsString).append("}")
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AreaState) {
            AreaState that = (AreaState) o;
            // Compares planes in a null-safe way. Equal states matter because
            // ApplicationControl.getAppStates uses distinctUntilChanged and drops an equal state
            // set twice in a row.
            return (this.plane == null ? that.getPlane() == null : this.plane.equals(that.getPlane()))
                    && this.anchors.equals(that.getAnchors());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each XOR makes the field order count, and a null plane
        // adds 0.
        int h = 1;
        h *= 1000003;
        h ^= (this.plane == null) ? 0 : this.plane.hashCode();
        h *= 1000003;
        h ^= this.anchors.hashCode();
        return h;
    }
}
