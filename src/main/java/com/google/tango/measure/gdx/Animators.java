package com.google.tango.measure.gdx;

import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.util.FloatAnimator;

import io.reactivex.Observable;

/** Helpful utilities for creating common animators. */
public class Animators {

  /**
   * Seconds each animator from floatAnimatorBuilder runs for, unless the caller overrides duration
   * on the returned builder.
   */
  private static final float DEFAULT_DURATION = 0.2f;

  private Animators() {
    throw new UnsupportedOperationException("no instances");
  }

  /**
   * Returns a builder for float animators that have the duration and deltaSeconds pre-set.
   */
  static FloatAnimator.Builder floatAnimatorBuilder(RenderEvents renderEvents) {
    return FloatAnimator.builder().duration(DEFAULT_DURATION).deltaSeconds(deltaSeconds(renderEvents));
  }

  /**
   * Uses each AR frame's own elapsed time, so animations advance with real frame timing.
   */
  private static Observable<Float> deltaSeconds(RenderEvents renderEvents) {
    return renderEvents
        .getArFrames()
        .map(ArFrame::getDeltaSeconds);
  }
}
