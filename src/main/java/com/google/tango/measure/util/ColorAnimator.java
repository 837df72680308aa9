/*
 * Emits a color transition for each subscription. Every frame delta from the deltaSeconds stream
 * is added to an elapsed time, which becomes a fraction of the duration. The interpolation shapes
 * that fraction before it is used to lerp from the start color to the end color.
 */
package com.google.tango.measure.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.google.auto.value.AutoValue;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Observable that emits a series of {@link Color} that represent a color animation transition.
 */
@AutoValue
public abstract class ColorAnimator extends Observable<Color> {

  public abstract Color getStartValue();

  public abstract Color getEndValue();

  public abstract float getDuration();

  public abstract Interpolation getInterpolation();

  abstract Observable<Float> getDeltaSeconds();

  public static Builder builder() {
    return new AutoValue_ColorAnimator.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder startValue(Color startValue);

    public abstract Builder endValue(Color endValue);

    public abstract Builder duration(float duration);

    public abstract Builder interpolation(Interpolation interpolation);

    public abstract Builder deltaSeconds(Observable<Float> deltaSeconds);

    public abstract ColorAnimator build();
  }

  @Override
  protected void subscribeActual(Observer<? super Color> observer) {
    Color startValue = getStartValue();
    Color endValue = getEndValue();
    float duration = getDuration();

    // A one-element array lets the lambdas update the running total; it is created per
    // subscription, so each subscriber starts from zero.
    float[] elapsed = new float[1];

    // Equal colors or a zero or negative duration skip the animation: the end color is emitted
    // once and the stream completes.
    if (startValue.equals(endValue) || duration <= 0f) {
      just(endValue).subscribe(observer);
      return;
    }

    Observable<Float> delta = getDeltaSeconds();
    // takeUntil emits the item that reaches the duration and then completes, so the last fraction
    // is clamped to exactly 1; for example, duration 0.5 with deltas 0.2, 0.2, 0.2 gives 0.4, 0.8,
    // 1.0.
    Observable<Float> lerpPercent =
        delta
            .map(deltaSecs -> elapsed[0] += deltaSecs)
            .takeUntil(totalElapsed -> totalElapsed >= duration)
            .map(totalElapsed -> Math.min(1f, totalElapsed / duration));

    Interpolation interpolation = getInterpolation();
    // Avoid excessive garbage by reusing a single Color for the returned values.
    Color interpolatedValue = new Color();
    // Every emission is the same Color instance, so a subscriber that keeps a value must copy it
    // before the next frame overwrites it.
    lerpPercent
        .map(
            percent ->
                interpolatedValue
                    .set(startValue)
                    .lerp(endValue, interpolation.apply(0f, 1f, percent)))
        .subscribe(observer);
  }
}
