/*
 * Immutable ColorAnimator value holding the frame-delta stream, start and end colours, duration
 * and interpolation, built only through its nested Builder. The Builder rejects null arguments as
 * they are set and lists every unset property at build. equals and hashCode cover all five
 * properties. Colors are stored by reference, so changing a Color after build also changes this
 * animator's equality and hash.
 */
package com.google.tango.measure.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;

import io.reactivex.Observable;

final class AutoValue_ColorAnimator extends ColorAnimator {

  private final Observable<Float> deltaSeconds;
  private final Color startValue;
  private final Color endValue;
  private final float duration;
  private final Interpolation interpolation;

  /**
   * Private, so instances come only from Builder.build, which has already checked that no property
   * is null.
   */
  private AutoValue_ColorAnimator(
      Observable<Float> deltaSeconds,
      Color startValue,
      Color endValue,
      float duration,
      Interpolation interpolation) {
    this.deltaSeconds = deltaSeconds;
    this.startValue = startValue;
    this.endValue = endValue;
    this.duration = duration;
    this.interpolation = interpolation;
  }

  @Override
  Observable<Float> getDeltaSeconds() {
    return deltaSeconds;
  }

  @Override
  public Color getStartValue() {
    return startValue;
  }

  @Override
  public Color getEndValue() {
    return endValue;
  }

  @Override
  public float getDuration() {
    return duration;
  }

  @Override
  public Interpolation getInterpolation() {
    return interpolation;
  }

  @Override
  public String toString() {
    return "ColorAnimator{"
        + "deltaSeconds=" + deltaSeconds + ", "
        + "startValue=" + startValue + ", "
        + "endValue=" + endValue + ", "
        + "duration=" + duration + ", "
        + "interpolation=" + interpolation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ColorAnimator, not only this class, and compares through its getters. Duration
    // is compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ.
    if (o instanceof ColorAnimator) {
      ColorAnimator that = (ColorAnimator) o;
      return this.deltaSeconds.equals(that.getDeltaSeconds())
          && this.startValue.equals(that.getStartValue())
          && this.endValue.equals(that.getEndValue())
          && Float.floatToIntBits(this.duration) == Float.floatToIntBits(that.getDuration())
          && this.interpolation.equals(that.getInterpolation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in order, multiplies by 1000003 and XORs in that
    // property's hash; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= deltaSeconds.hashCode();
    h$ *= 1000003;
    h$ ^= startValue.hashCode();
    h$ *= 1000003;
    h$ ^= endValue.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(duration);
    h$ *= 1000003;
    h$ ^= interpolation.hashCode();
    return h$;
  }

  static final class Builder extends ColorAnimator.Builder {
    private Observable<Float> deltaSeconds;
    private Color startValue;
    private Color endValue;
    /**
     * Boxed so that null can mark a duration that was never set; the float setter autoboxes into
     * it.
     */
    private Float duration;
    private Interpolation interpolation;
    Builder() {
    }
    @Override
    public ColorAnimator.Builder deltaSeconds(Observable<Float> deltaSeconds) {
      if (deltaSeconds == null) {
        throw new NullPointerException("Null deltaSeconds");
      }
      this.deltaSeconds = deltaSeconds;
      return this;
    }
    @Override
    public ColorAnimator.Builder startValue(Color startValue) {
      if (startValue == null) {
        throw new NullPointerException("Null startValue");
      }
      this.startValue = startValue;
      return this;
    }
    @Override
    public ColorAnimator.Builder endValue(Color endValue) {
      if (endValue == null) {
        throw new NullPointerException("Null endValue");
      }
      this.endValue = endValue;
      return this;
    }
    @Override
    public ColorAnimator.Builder duration(float duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public ColorAnimator.Builder interpolation(Interpolation interpolation) {
      if (interpolation == null) {
        throw new NullPointerException("Null interpolation");
      }
      this.interpolation = interpolation;
      return this;
    }
    @Override
    public ColorAnimator build() {
      // Collects every unset property before failing. For example, with only startValue and
      // duration set, the message is "Missing required properties: deltaSeconds endValue
      // interpolation".
      String missing = "";
      if (deltaSeconds == null) {
        missing += " deltaSeconds";
      }
      if (startValue == null) {
        missing += " startValue";
      }
      if (endValue == null) {
        missing += " endValue";
      }
      if (duration == null) {
        missing += " duration";
      }
      if (interpolation == null) {
        missing += " interpolation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Builder is not reset, so building again yields an equal animator sharing the same
      // Color and stream references.
      return new AutoValue_ColorAnimator(
          deltaSeconds,
          startValue,
          endValue,
          duration,
          interpolation);
    }
  }

}
