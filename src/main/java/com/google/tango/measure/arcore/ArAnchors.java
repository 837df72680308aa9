/*
 * Builds placeholder anchors that are already finished at a fixed pose.
 */
package com.google.tango.measure.arcore;

import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.ar.ArTrackable;

import io.reactivex.Observable;

class ArAnchors {

  private ArAnchors() {
    throw new UnsupportedOperationException("no instances");
  }

  static ArAnchor disposed(ArPose pose) {
    // The anchor reports STOPPED and disposed from the start, its updates emit itself once and
    // then complete, and dispose does nothing, so callers can treat it as a detached anchor that
    // has no platform object.
    return new ArAnchor() {

      @Override
      public Observable<ArAnchor> getUpdates() {
        return Observable.just(this);
      }

      @Override
      public ArPose getPose() {
        return pose;
      }

      @Override
      public State getTrackingState() {
        return ArTrackable.State.STOPPED;
      }

      @Override
      public void dispose() {
        // Do nothing.
      }

      @Override
      public boolean isDisposed() {
        return true;
      }
    };
  }

}
