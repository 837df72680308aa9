package com.google.tango.measure.ar;

/**
 * Wraps a platform Trackable which can be the parent of an anchor.
 */
public interface ArAnchorage<T extends ArAnchorage<T>> extends ArTrackable<T> {

  /**
   * Creates an anchor at the given world pose.
   */
  ArAnchor createAnchor(ArPose pose);

}
