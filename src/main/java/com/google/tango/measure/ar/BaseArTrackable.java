/*
 * Keeps a trackable's latest pose and tracking state and pushes the trackable itself to
 * subscribers through a subject each time a subclass calls update. A STOPPED update completes the
 * stream, and every update after that is ignored.
 */
package com.google.tango.measure.ar;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseArTrackable<T extends ArTrackable<T>> implements ArTrackable<T> {

  private final PublishSubject<T> updatesSubject = PublishSubject.create();
  private ArTrackable.State trackingState;
  private ArPose pose;

  protected BaseArTrackable(ArPose pose, ArTrackable.State trackingState) {
    this.pose = pose;
    this.trackingState = trackingState;
  }

  /**
   * Broadcasts updates to the trackable, starting with `this` on
   * subscription.
   */
  @Override
  public Observable<T> getUpdates() {
    // The subject replays nothing, so prepending this lets a new subscriber see the current pose
    // and state at once.
    return updatesSubject.startWith((T) this);
  }

  /**
   * Wrapped pose.
   */
  @Override
  public ArPose getPose() {
    return pose;
  }

  /**
   * Wrapped tracking type.
   */
  @Override
  public ArTrackable.State getTrackingState() {
    return trackingState;
  }

  protected void update(ArPose pose, ArTrackable.State state) {
    // Once a STOPPED state has completed the subject, the pose and state stay frozen.
    if (updatesSubject.hasComplete()) {
      return;
    }
    this.pose = pose;
    this.trackingState = state;
    // Emitting before completing means subscribers still receive the final STOPPED value.
    updatesSubject.onNext((T) this);
    if (state == ArTrackable.State.STOPPED) {
      updatesSubject.onComplete();
    }
  }

}
