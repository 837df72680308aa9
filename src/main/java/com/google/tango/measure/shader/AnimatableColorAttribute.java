/*
 * A color attribute whose color eases linearly to a target color over the configured default
 * duration, stepped by a supplied frame-time stream. animateToColor pushes a ColorAnimator stream
 * into a subject. switchOnNext, subscribed in the constructor, follows only the newest stream and
 * copies each emitted color into the inherited color object. Disposing ends that subscription and
 * freezes the color.
 */
package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.Interpolation;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.tango.measure.state.UiConfig;
import com.google.tango.measure.util.ColorAnimator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * {@link ColorAttribute} that supports color animation changes.
 *
 * <p>Use {@link AnimatableAttributeFactory} to create.
 */
public class AnimatableColorAttribute extends ColorAttribute implements Disposable {

  private final PublishSubject<Observable<Color>> colorChangesSubject = PublishSubject.create();
  private final Observable<Float> deltaSeconds;
  private final UiConfig uiConfig;
  private final Disposable disposable;

  @AutoFactory
  AnimatableColorAttribute(
      long type, Observable<Float> deltaSeconds, @Provided UiConfig uiConfig) {
    super(type);
    this.deltaSeconds = deltaSeconds;
    this.uiConfig = uiConfig;
    // color::set captures the inherited Color object once, so later values are written into that
    // same instance rather than replacing the field.
    disposable = Observable.switchOnNext(colorChangesSubject).subscribe(color::set);
  }

  /** Animates the color of this attribute to the provided color. */
  public void animateToColor(Color color) {
    // A target equal to the current color starts no animation.
    if (this.color.equals(color)) {
      return;
    }
    // Start and end are copied because the running subscription mutates this.color in place.
    // Without the copies, the start point would move during the animation, and a later change by
    // the caller to the argument would move the end point.
    colorChangesSubject.onNext(
        ColorAnimator.builder()
            .deltaSeconds(deltaSeconds)
            .startValue(this.color.cpy())
            .endValue(color.cpy())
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
