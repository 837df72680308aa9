package com.google.tango.measure.ar;

import com.google.common.base.Optional;

import io.reactivex.Observable;

/**
 * Provides services for managing a real-world AR session.
 */
public interface ArSession {

  /** Status of the AR session. */
  interface Status {

    /**
     * Whether the AR session is resumed successfully.
     */
    boolean isResumed();

    /**
     * Error generated if session cannot be started successfully. Will be
     * {@link Optional#absent()} if no error occurred.
     */
    Optional<Exception> error();

  }

  /**
   * Resumes the session.
   */
  void resume();

  /**
   * Pauses the session.
   */
  void pause();

  /**
   * Provide display geometry to the AR session.
   * 
   * @param rotation The rotation (Surface.ROTATION_*) of the default
   *          display.
   */
  void setDisplayGeometry(int rotation, int width, int height);

  /**
   * Updates the session and returns the updated frame.
   */
  ArFrame update();

  /**
   * Broadcasts the status whenever it changes.
   */
  Observable<? extends Status> getStatus();

  /**
   * Adds an anchor at the given world pose.
   */
  ArAnchor addAnchor(ArPose pose);

}
