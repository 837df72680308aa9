/*
 * Emits interpolated float values for each subscription, driven by a stream of frame deltas. The
 * deltas add up to an elapsed time, which becomes a fraction of the duration capped at 1. The
 * interpolation then maps that fraction onto the range from the start value to the end value.
 */
package com.google.tango.measure.util;

import com.badlogic.gdx.math.Interpolation;
import com.google.auto.value.AutoValue;

import io.reactivex.Observable;
import io.reactivex.Observer;

@AutoValue
public abstract class FloatAnimator extends Observable<Float> {

  public abstract float getDuration();

  public abstract float getStartValue();

  public abstract float getEndValue();

  public abstract Interpolation getInterpolation();

  abstract Observable<Float> getDeltaSeconds();

  public static Builder builder() {
    // Linear interpolation is preset as the default, and callers can still override it before
    // build.
    return new AutoValue_FloatAnimator.Builder().interpolation(Interpolation.linear);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder startValue(float value);

    public abstract Builder endValue(float value);

    public abstract Builder duration(float duration);

    public abstract Builder interpolation(Interpolation interpolation);

    public abstract Builder deltaSeconds(Observable<Float> deltaSeconds);

    public abstract FloatAnimator build();
  }

  @Override
  protected void subscribeActual(Observer<? super Float> observer) {
    Interpolation interpolation = getInterpolation();

    float startValue = getStartValue();
    float endValue = getEndValue();
    float duration = getDuration();

    float[] elapsed = new float[1];

    // Exactly equal values or a zero or negative duration emit only the end value, then complete.
    if (startValue == endValue || duration <= 0f) {
      just(endValue).subscribe(observer);
      return;
    }

    Observable<Float> delta = getDeltaSeconds();
    Observable<Float> lerpPercent =
        delta
            .map(deltaSecs -> elapsed[0] += deltaSecs)
            .takeUntil(totalElapsed -> totalElapsed >= duration)
            .map(totalElapsed -> Math.min(1f, totalElapsed / duration));

    // Interpolation.apply(start, end, a) returns start + (end - start) * apply(a); for example,
    // linear from 2 to 6 at fraction 0.25 gives 3.
    lerpPercent.map(percent -> interpolation.apply(startValue, endValue, percent)).subscribe(observer);
  }
}
