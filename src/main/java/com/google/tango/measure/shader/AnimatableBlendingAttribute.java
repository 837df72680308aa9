/*
 * A blending attribute whose opacity eases linearly toward a target over the configured default
 * duration, stepped by a supplied frame-time stream. Each animateToOpacity call pushes a new
 * animation stream into a subject. switchOnNext, subscribed in the constructor, drops the previous
 * stream and writes every value from the newest one into the inherited opacity field. Disposing
 * ends that subscription, and opacity then stops changing.
 */
package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.math.Interpolation;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.tango.measure.state.UiConfig;
import com.google.tango.measure.util.FloatAnimator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * {@link BlendingAttribute} that supports opacity animation changes.
 *
 * <p>Use {@link AnimatableAttributeFactory} to create.
 */
public class AnimatableBlendingAttribute extends BlendingAttribute implements Disposable {
  /**
   * Emits one inner stream per requested animation, and only the latest one drives opacity.
   */
  private final PublishSubject<Observable<Float>> opacityChangesSubject = PublishSubject.create();
  private final Observable<Float> deltaSeconds;
  private final UiConfig uiConfig;
  private final Disposable disposable;

  @AutoFactory
  AnimatableBlendingAttribute(Observable<Float> deltaSeconds, @Provided UiConfig uiConfig) {
    super(Type);
    this.deltaSeconds = deltaSeconds;
    this.uiConfig = uiConfig;
    // Subscribed at construction because a PublishSubject does not replay to late subscribers, so
    // animations pushed before a subscription existed would be lost.
    disposable =
        Observable.switchOnNext(opacityChangesSubject).subscribe(opacity -> this.opacity = opacity);
  }

  /** Animates the opacity of this attribute to the provided value. */
  public void animateToOpacity(float opacity) {
    // Exact comparison: asking for the current opacity starts nothing. Retargeting mid-animation
    // starts a fresh full-duration animation from the present value, for example 0.5 to 1 when a 0
    // to 1 animation is halfway.
    if (this.opacity == opacity) {
      return;
    }
    opacityChangesSubject.onNext(
        FloatAnimator.builder()
            .deltaSeconds(deltaSeconds)
            .startValue(this.opacity)
            .endValue(opacity)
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
