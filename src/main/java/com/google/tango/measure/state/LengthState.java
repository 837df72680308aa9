/*
 * Holds the state for length measurement: an immutable plane and anchor list that accepts at most
 * two anchors. BaseApplicationState does the updates and calls createState to build each new
 * LengthState.
 */
package com.google.tango.measure.state;

import com.google.auto.value.AutoValue;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.Collections;
import java.util.List;

/**
 * State for length measurement.
 */
@AutoValue
public abstract class LengthState extends BaseApplicationState<LengthState> {

    public static LengthState create() {
        // Starts with no plane and no anchors. ApplicationControl uses this as its first
        // application state.
        return new AutoValue_LengthState(null, Collections.emptyList());
    }

    @Override
    public final MeasurementMode getMeasurementMode() {
        return MeasurementMode.LENGTH;
    }

    @Override
    public final int getMaxAnchors() {
        // Two anchors make a length measurement complete, and addAnchor throws on a third.
        return 2;
    }

    @Override
    protected final LengthState createState(ArPlane plane, List<ArAnchor> anchors) {
        return new AutoValue_LengthState(plane, anchors);
    }
}
