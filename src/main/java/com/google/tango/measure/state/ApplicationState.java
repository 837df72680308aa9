package com.google.tango.measure.state;

import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.List;

/**
 * Stores the AR data associated with the current measurement mode.
 */
public interface ApplicationState<T extends ApplicationState<T>> {

    /**
     * Indicates the measurement mode of this application state.
     */
    MeasurementMode getMeasurementMode();

    /**
     * Returns the current plane. May return {@code null} if no plane is selected.
     */
    ArPlane getPlane();

    /**
     * Returns the current anchor list. Returns an empty list if no anchors are placed.
     */
    List<ArAnchor> getAnchors();

    /**
     * Returns true if the state is actively measuring.
     */
    boolean isMeasuring();

    /**
     * Returns true if the state has a completed measurement, that is, if it holds exactly
     * {@code getMaxAnchors()} anchors.
     */
    boolean isMeasurementComplete();

    /**
     * Returns the max number of anchors supported by this measurement mode.
     */
    int getMaxAnchors();

    /**
     * Returns a new (immutable) application state with the given plane set.
     */
    T updatePlane(ArPlane plane);

    /**
     * Returns a new (immutable) application state with the given anchor list.
     */
    T updateAnchors(List<ArAnchor> anchors);

    /**
     * Returns a new (immutable) application state with a new anchor appended.
     */
    T addAnchor(ArAnchor anchor);

    /**
     * Returns a new (immutable) application state and clears all points and the plane.
     */
    T clear();
}
