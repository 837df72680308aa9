/*
 * Builds animatable shader attributes that all advance on one per-frame time stream. The
 * constructor turns the AR frames into a shared stream of elapsed seconds per frame. Each create
 * method hands that same stream to one of three injected per-type factories, adding the attribute
 * type where the factory needs one. Every attribute made here therefore steps its animation once
 * per AR frame.
 */
package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.state.GdxAppScope;
import com.google.tango.measure.state.RenderEvents;

import io.reactivex.Observable;

import javax.inject.Inject;

/** Factory generating animatable shader attributes. */
@GdxAppScope
public class AnimatableAttributeFactory {
  private final AnimatableColorAttributeFactory colorAttributeFactory;
  private final AnimatableBlendingAttributeFactory blendingAttributeFactory;
  private final AnimatableFloatAttributeFactory floatAttributeFactory;
  /**
   * Elapsed seconds per AR frame. share() lets every attribute created here subscribe through a
   * single upstream subscription to the frames instead of opening one each.
   */
  private final Observable<Float> deltaSeconds;

  @Inject
  public AnimatableAttributeFactory(
      RenderEvents renderEvents,
      AnimatableColorAttributeFactory colorAttributeFactory,
      AnimatableBlendingAttributeFactory blendingAttributeFactory,
      AnimatableFloatAttributeFactory floatAttributeFactory) {
    this.colorAttributeFactory = colorAttributeFactory;
    this.blendingAttributeFactory = blendingAttributeFactory;
    this.floatAttributeFactory = floatAttributeFactory;
    deltaSeconds = renderEvents.getArFrames().map(ArFrame::getDeltaSeconds).share();
  }

  /** Creates an {@link AnimatableBlendingAttribute}. */
  public AnimatableBlendingAttribute createBlending() {
    return blendingAttributeFactory.create(deltaSeconds);
  }

  /** Creates an {@link AnimatableColorAttribute} for the diffuse color. */
  public AnimatableColorAttribute createDiffuseColor() {
    return colorAttributeFactory.create(ColorAttribute.Diffuse, deltaSeconds);
  }

  /** Creates an {@link AnimatableFloatAttribute} for the dot size. */
  public AnimatableFloatAttribute createDotSize() {
    // Dot size and spotlight radius come from the same float factory and differ only in the
    // registered attribute type passed in.
    return floatAttributeFactory.create(AnimatableFloatAttribute.DOT_SIZE, deltaSeconds);
  }

  /** Creates an {@link AnimatableFloatAttribute} for the spotlight radius. */
  public AnimatableFloatAttribute createSpotlightRadius() {
    return floatAttributeFactory.create(AnimatableFloatAttribute.SPOTLIGHT_RADIUS, deltaSeconds);
  }
}
