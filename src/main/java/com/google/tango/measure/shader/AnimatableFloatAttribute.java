/*
 * A float attribute whose value eases linearly to a target over the configured default duration,
 * stepped by a supplied frame-time stream. animateToValue pushes a FloatAnimator stream into a
 * subject. switchOnNext, subscribed in the constructor, follows only the newest stream and writes
 * each value into the inherited value field. The class also registers the two attribute types used
 * for dot size and spotlight radius.
 */
package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.math.Interpolation;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.tango.measure.state.UiConfig;
import com.google.tango.measure.util.FloatAnimator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * {@link FloatAttribute} that supports value animation changes.
 *
 * <p>Use {@link AnimatableAttributeFactory} to create.
 */
public class AnimatableFloatAttribute extends FloatAttribute implements Disposable {

  /**
   * register adds the name to libGDX's global attribute registry and returns its type mask. It
   * runs once when the class loads. ArPlaneShader combines both masks into its required-attribute
   * mask.
   */
  public static final long DOT_SIZE = register("dotSize");
  public static final long SPOTLIGHT_RADIUS = register("spotlightRadius");

  /**
   * One inner stream per requested animation; switchOnNext keeps only the latest, so a new target
   * cancels the one in flight.
   */
  private final PublishSubject<Observable<Float>> valueChangesSubject = PublishSubject.create();
  private final Observable<Float> deltaSeconds;
  private final UiConfig uiConfig;
  private final Disposable disposable;

  @AutoFactory
  AnimatableFloatAttribute(
      long type, Observable<Float> deltaSeconds, @Provided UiConfig uiConfig) {
    super(type);
    this.deltaSeconds = deltaSeconds;
    this.uiConfig = uiConfig;
    disposable = Observable.switchOnNext(valueChangesSubject).subscribe(value -> this.value = value);
  }

  /** Animates to the provided value. Returns immediately. */
  public void animateToValue(float value) {
    // Exact float comparison: a target equal to the current value starts nothing. A retarget
    // mid-animation starts a new full-duration animation from the present value.
    if (this.value == value) {
      return;
    }
    valueChangesSubject.onNext(
        FloatAnimator.builder()
            .deltaSeconds(deltaSeconds)
            .startValue(this.value)
            .endValue(value)
            .duration(uiConfig.getDefaultAnimationDurationSeconds())
            .interpolation(Interpolation.linear)
            .build());
  }

  @Override
  public void dispose() {
    disposable.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposable.isDisposed();
  }
}
