/*
 * Holds the state for area measurement: an immutable plane and anchor list that accepts at most
 * three anchors. BaseApplicationState does the plane and anchor updates and calls createState to
 * build each new AreaState.
 */
package com.google.tango.measure.state;

import com.google.auto.value.AutoValue;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class AreaState extends BaseApplicationState<AreaState> {
    public static AreaState create() {
        // Starts with no plane and no anchors, the same state that clear returns.
        return new AutoValue_AreaState(null, Collections.emptyList());
    }

    @Override
    public final MeasurementMode getMeasurementMode() {
        return MeasurementMode.AREA;
    }

    @Override
    public final int getMaxAnchors() {
        // Three anchors make an area measurement complete, and addAnchor throws on a fourth.
        return 3;
    }

    @Override
    protected final AreaState createState(ArPlane plane, List<ArAnchor> anchors) {
        return new AutoValue_AreaState(plane, anchors);
    }
}
