package com.google.tango.measure.ar;

import io.reactivex.Observable;

/**
 * Wraps a platform tracking primitive.
 * 
 * @param <T> the type returned by {@link #getUpdates()}.
 */
public interface ArTrackable<T extends ArTrackable<T>> {

  /**
   * Tracking types for platform trackables.
   */
  public enum State {
    /**
     * STOPPED is final: BaseArTrackable completes its update stream on it and ignores any later
     * update.
     */
    TRACKING,
    PAUSED,
    STOPPED
  }

  /**
   * Broadcasts updates to the trackable.
   * 
   * @return an observable which broadcasts `this` each time the trackable is
   *         updated.
   */
  Observable<T> getUpdates();

  /**
   * Wrapped pose.
   */
  ArPose getPose();

  /**
   * Wrapped tracking type.
   */
  State getTrackingState();

}
