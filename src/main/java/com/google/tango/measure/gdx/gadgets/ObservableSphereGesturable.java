package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Pool;
import com.google.tango.measure.util.Unit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * A {@link SphereGesturable} which interprets gestures as observables for each pan and tap.
 *
 * <p>Pans are interpreted as a stream of observables, one per pan, each emitting the rays of
 * that pan and completing when the pan stops.
 */
public class ObservableSphereGesturable extends SphereGesturable {
  private final PublishSubject<Unit> taps = PublishSubject.create();
  private final PublishSubject<Observable<Ray>> pans = PublishSubject.create();
  /**
   * Starts false so new subscribers see the current pan state at once.
   */
  private final BehaviorSubject<Boolean> isPannings = BehaviorSubject.createDefault(false);
  private PublishSubject<Ray> currentPan = null;

  public ObservableSphereGesturable(Pool<HitResult> hitResultPool) {
    super(hitResultPool);
  }

  @Override
  public boolean tap() {
    taps.onNext(Unit.instance());
    // A tap counts as handled only if something is subscribed to taps.
    return taps.hasObservers();
  }

  Observable<Observable<Ray>> getPans() {
    return pans;
  }

  public Observable<Unit> getTaps() {
    return taps;
  }

  public Observable<Boolean> getIsPannings() {
    return isPannings.distinctUntilChanged();
  }

  /**
   * The first ray of a pan creates the inner subject and publishes it before sending the ray.
   * Subscribers that attach synchronously to the new pan therefore receive that first ray.
   */
  @Override
  boolean pan(Ray ray) {
    isPannings.onNext(true);
    PublishSubject<Ray> currentPan = this.currentPan;
    if (currentPan != null) {
      currentPan.onNext(ray);
    } else {
      PublishSubject<Ray> nextPan = PublishSubject.create();
      this.currentPan = nextPan;
      pans.onNext(nextPan);
      nextPan.onNext(ray);
    }
    return true;
  }

  @Override
  boolean panStop() {
    // This emits false even when no pan was active, but returns false in that case.
    isPannings.onNext(false);
    if (currentPan == null) {
      return false;
    }
    PublishSubject<Ray> currentPan = this.currentPan;
    // The field is cleared before completion, so a pan call made during completion starts a new
    // pan.
    this.currentPan = null;
    currentPan.onComplete();
    return true;
  }
}
