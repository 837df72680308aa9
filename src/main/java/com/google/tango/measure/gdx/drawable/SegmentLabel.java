package com.google.tango.measure.gdx.drawable;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.google.tango.measure.util.Frustums;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * A variation of the {@link FloatingLabel} class that is positioned at the middle of the part of
 * the given segment (see {@link #setSegment}) that lies inside the camera frustum.
 */
public class SegmentLabel extends FloatingLabel {
  private final Vector3 segmentA = new Vector3();
  private final Vector3 segmentB = new Vector3();
  private final Vector3 visibleA = new Vector3();
  private final Vector3 visibleB = new Vector3();

  @Inject
  public SegmentLabel(
      @Named("TitleFont") BitmapFont titleFont,
      @Named("SubtitleFont") BitmapFont subtitleFont,
      Provider<GlyphLayout> glyphLayoutProvider,
      ShapeRenderer shapeRenderer) {
    super(titleFont, subtitleFont, glyphLayoutProvider, shapeRenderer);
  }

  /**
   * Since this is a segment label, setting a position sets both ends of the segment to that point.
   */
  @Override
  public void setPosition(Vector3 position) {
    setSegment(position, position);
  }

  public void setSegment(Vector3 segmentA, Vector3 segmentB) {
    this.segmentA.set(segmentA);
    this.segmentB.set(segmentB);
  }

  @Override
  public void update(Camera camera) {
    // Working copies are used, so the stored segment ends stay untouched by whatever the frustum
    // intersection does to its arguments.
    visibleA.set(segmentA);
    visibleB.set(segmentB);
    if (Frustums.intersectSegment(camera.frustum, visibleA, visibleB)) {
      // lerp changes visibleA in place to the midpoint. super.setPosition is called so that this
      // class's override does not replace the stored segment with that midpoint.
      super.setPosition(visibleA.lerp(visibleB, 0.5f));
      super.update(camera);
    } else {
      setInvalidScreenCoordinate();
    }
  }
}
