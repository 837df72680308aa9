package com.google.tango.measure.arcore;

import com.google.ar.core.TrackingState;
import com.google.tango.measure.ar.ArTrackable;

/** Utility methods for creating and working with {@link ArTrackable} objects. */
class ArTrackables {

  private ArTrackables() {
    throw new UnsupportedOperationException("no instances");
  }

  /** Converts an ARCore {@link TrackingState} to an {@link ArTrackable.State}. */
  static ArTrackable.State trackingState(TrackingState state) {
    // A null state throws NullPointerException here; any value not listed reaches the
    // AssertionError below.
    switch (state) {
      case TRACKING:
        return ArTrackable.State.TRACKING;
      case PAUSED:
        return ArTrackable.State.PAUSED;
      case STOPPED:
        return ArTrackable.State.STOPPED;
    }
    throw new AssertionError("unhandled state: " + state);
  }
}
