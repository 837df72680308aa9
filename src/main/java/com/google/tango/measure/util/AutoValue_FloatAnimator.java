/*
 * Immutable FloatAnimator value holding the frame-delta stream, start and end values, duration and
 * interpolation, created only through its nested Builder. The Builder rejects null objects when
 * they are set and reports all unset properties at build. equals and hashCode cover all five
 * properties, with floats compared by bit pattern.
 */
package com.google.tango.measure.util;

import com.badlogic.gdx.math.Interpolation;

import io.reactivex.Observable;

final class AutoValue_FloatAnimator extends FloatAnimator {

  private final Observable<Float> deltaSeconds;
  private final float startValue;
  private final float endValue;
  private final float duration;
  private final Interpolation interpolation;

  /**
   * Private, so instances come only from Builder.build after every property has been checked as
   * set.
   */
  private AutoValue_FloatAnimator(
      Observable<Float> deltaSeconds,
      float startValue,
      float endValue,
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
  public float getStartValue() {
    return startValue;
  }

  @Override
  public float getEndValue() {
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
    return "FloatAnimator{"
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
    // Accepts any FloatAnimator, read through its getters. floatToIntBits makes NaN equal to NaN
    // but 0.0f unequal to -0.0f, so an animator starting at 0f and one starting at -0f are not
    // equal.
    if (o instanceof FloatAnimator) {
      FloatAnimator that = (FloatAnimator) o;
      return this.deltaSeconds.equals(that.getDeltaSeconds())
          && Float.floatToIntBits(this.startValue) == Float.floatToIntBits(that.getStartValue())
          && Float.floatToIntBits(this.endValue) == Float.floatToIntBits(that.getEndValue())
          && Float.floatToIntBits(this.duration) == Float.floatToIntBits(that.getDuration())
          && this.interpolation.equals(that.getInterpolation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 then XORs in
    // the hash or float bits. Overflow wraps, and equal animators give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= deltaSeconds.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(startValue);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(endValue);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(duration);
    h$ *= 1000003;
    h$ ^= interpolation.hashCode();
    return h$;
  }

  static final class Builder extends FloatAnimator.Builder {
    private Observable<Float> deltaSeconds;
    /**
     * Start, end and duration are boxed so null can mean never set, since any float, including 0f,
     * is a valid value.
     */
    private Float startValue;
    private Float endValue;
    private Float duration;
    private Interpolation interpolation;
    Builder() {
    }
    @Override
    public FloatAnimator.Builder deltaSeconds(Observable<Float> deltaSeconds) {
      if (deltaSeconds == null) {
        throw new NullPointerException("Null deltaSeconds");
      }
      this.deltaSeconds = deltaSeconds;
      return this;
    }
    /**
     * The parameter is primitive, so unlike deltaSeconds and interpolation no null check is needed
     * here.
     */
    @Override
    public FloatAnimator.Builder startValue(float startValue) {
      this.startValue = startValue;
      return this;
    }
    @Override
    public FloatAnimator.Builder endValue(float endValue) {
      this.endValue = endValue;
      return this;
    }
    @Override
    public FloatAnimator.Builder duration(float duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public FloatAnimator.Builder interpolation(Interpolation interpolation) {
      if (interpolation == null) {
        throw new NullPointerException("Null interpolation");
      }
      this.interpolation = interpolation;
      return this;
    }
    @Override
    public FloatAnimator build() {
      // Each missing name adds a leading space. For example, a builder with only deltaSeconds and
      // interpolation set fails with "Missing required properties: startValue endValue duration".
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
      return new AutoValue_FloatAnimator(
          deltaSeconds,
          startValue,
          endValue,
          duration,
          interpolation);
    }
  }

}
