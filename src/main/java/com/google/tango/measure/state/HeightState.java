/*
 * Holds the state for height measurement: an immutable plane and anchor list that accepts at most
 * two anchors. BaseApplicationState does the updates and calls createState to build each new
 * HeightState.
 */
package com.google.tango.measure.state;

import com.google.auto.value.AutoValue;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class HeightState extends BaseApplicationState<HeightState> {
    public static HeightState create() {
        // Starts with no plane and no anchors, the same state that clear returns.
        return new AutoValue_HeightState(null, Collections.emptyList());
    }

    @Override
    public final MeasurementMode getMeasurementMode() {
        return MeasurementMode.HEIGHT;
    }

    @Override
    public final int getMaxAnchors() {
        // Two anchors make a height measurement complete, and addAnchor throws on a third.
        return 2;
    }

    @Override
    protected final HeightState createState(ArPlane plane, List<ArAnchor> anchors) {
        return new AutoValue_HeightState(plane, anchors);
    }
}
