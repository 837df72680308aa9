/*
 * Each update reads the current plane and anchors through the subclass getters and passes the new
 * values to createState, which returns a new state of the subclass's own type. Anchors can be set
 * or added only once a plane exists, and addAnchor caps their number at getMaxAnchors.
 */
package com.google.tango.measure.state;

import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base class containing logic for adding anchors, updating or clearing anchors and the plane,
 * and determining if a measurement is complete.
 */
public abstract class BaseApplicationState<T extends BaseApplicationState<T>>
        implements ApplicationState<T> {

    @Override
    public boolean isMeasuring() {
        // A state counts as measuring as soon as it holds one anchor.
        return !getAnchors().isEmpty();
    }

    @Override
    public boolean isMeasurementComplete() {
        // A measurement is complete only at exactly the maximum: a length state with 2 of its 2
        // anchors is complete, and with 1 it is not.
        return getAnchors().size() == getMaxAnchors();
    }

    @Override
    public final T updatePlane(ArPlane plane) {
        // The plane is not checked, so passing null keeps the anchors and removes the plane.
        return createState(plane, getAnchors());
    }

    @Override
    public final T updateAnchors(List<ArAnchor> anchors) {
        ArPlane plane = getPlane();
        if (plane == null) {
            throw new IllegalStateException("Cannot update anchors without a plane");
        }
        // The new list's length is not checked against getMaxAnchors here.
        return createState(plane, anchors);
    }

    @Override
    public final T addAnchor(ArAnchor anchor) {
        ArPlane plane = getPlane();
        if (plane == null) {
            throw new IllegalStateException("Cannot add anchor without a plane");
        }
        List<ArAnchor> anchors = getAnchors();
        // For example, a length state (maximum 2) that already holds 2 anchors throws here instead
        // of taking a third.
        if (anchors.size() >= getMaxAnchors()) {
            throw new IllegalStateException("Cannot add more than " + getMaxAnchors() + " anchors.");
        }
        ArAnchor[] newAnchors = new ArAnchor[anchors.size() + 1];
        anchors.toArray(newAnchors);
        newAnchors[anchors.size()] = anchor;
        // The new anchor goes last in a fresh array one slot longer than the old list. The old
        // state's list is left as it was, and the returned list is wrapped so it cannot be changed
        // through the new state.
        return createState(plane, Collections.unmodifiableList(Arrays.asList(newAnchors)));
    }

    @Override
    public final T clear() {
        // Drops both the plane and the anchors, which gives the same state the subclass's create
        // method returns.
        return createState(null, Collections.emptyList());
    }

    /**
     * Returns the correct type of state, as defined by the implementing class.
     */
    protected abstract T createState(ArPlane plane, List<ArAnchor> anchors);
}
