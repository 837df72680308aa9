/*
 * Immutable application state for volume measurement, holding a possibly null active plane and a
 * list of anchors. create starts with no plane and an empty list, createState builds each
 * successor, and getMaxAnchors reports four.
 */
package com.google.tango.measure.state;

import com.google.auto.value.AutoValue;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class VolumeState extends BaseApplicationState<VolumeState> {
  public static VolumeState create() {
    return new AutoValue_VolumeState(null, Collections.emptyList());
  }

  @Override
  public final MeasurementMode getMeasurementMode() {
    return MeasurementMode.VOLUME;
  }

  @Override
  public final int getMaxAnchors() {
    return 4;
  }

  @Override
  protected final VolumeState createState(ArPlane activePlane, List<ArAnchor> anchors) {
    return new AutoValue_VolumeState(activePlane, anchors);
  }
}
