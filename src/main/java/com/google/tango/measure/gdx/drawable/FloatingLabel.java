package com.google.tango.measure.gdx.drawable;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * A drawable with a title and an optional subtitle. The drawable is a rounded-box surrounding the
 * text, with stadium-style ends. The drawable's position is determined by a {@link Vector3} in the
 * 3D scene.
 */
public class FloatingLabel implements Disposable {
  /**
   * Packed RGBA8888 value, as read by the Color(int) constructor; used as the fill for both
   * background layouts.
   */
  private final Color labelBackground = new Color(0x1F1F1FFF);

  private boolean isSubtitleDisplayed = false;

  private final Vector3 position = new Vector3();
  /**
   * NaN marks the label as off-screen. It stays NaN until the first update that finds the position
   * in view, so draw() skips the label until then.
   */
  private float screenX = Float.NaN;
  private float screenY = Float.NaN;
  private final Vector2 screenDisplacement = new Vector2();

  private final Matrix4 originalTransform = new Matrix4();
  private final Matrix4 drawingTransform = new Matrix4();

  /**
   * Scratch vector, because Camera.project overwrites its argument; projecting position directly
   * would corrupt the stored world position.
   */
  private final Vector3 vectorA = new Vector3();

  private final BitmapFont titleFont;
  private final BitmapFont subtitleFont;
  private final GlyphLayout titleGlyphLayout;
  private final GlyphLayout subtitleGlyphLayout;
  private final ShapeRenderer shapeRenderer;

  private final Disposable disposables;

  @Inject
  FloatingLabel(
      @Named("TitleFont") BitmapFont titleFont,
      @Named("SubtitleFont") BitmapFont subtitleFont,
      Provider<GlyphLayout> glyphLayoutProvider,
      ShapeRenderer shapeRenderer) {
    this.titleFont = titleFont;
    this.subtitleFont = subtitleFont;
    titleGlyphLayout = glyphLayoutProvider.get();
    // Two separate get calls so the title and the subtitle can hold separate layouts; setting one
    // text must not overwrite the other's measured width and height.
    subtitleGlyphLayout = glyphLayoutProvider.get();
    this.shapeRenderer = shapeRenderer;

    // Disposing this label also disposes the injected fonts and shape renderer, so they must not
    // be shared with anything that outlives it.
    disposables =
        new CompositeDisposable(
            Disposables.fromAction(titleFont::dispose),
            Disposables.fromAction(subtitleFont::dispose),
            Disposables.fromAction(shapeRenderer::dispose));
  }

  public float getScreenX() {
    return screenX;
  }

  public float getScreenY() {
    return screenY;
  }

  public void setTitleText(CharSequence text) {
    titleGlyphLayout.setText(titleFont, text);
  }

  public void setSubtitleDisplayed(boolean isDisplayed) {
    this.isSubtitleDisplayed = isDisplayed;
  }

  public void setSubtitleText(CharSequence text) {
    subtitleGlyphLayout.setText(subtitleFont, text);
  }

  /** Sets the position of the label in 3D world space. */
  public void setPosition(Vector3 position) {
    this.position.set(position);
  }

  /**
   * Sets the displacement, in pixels, of the label relative to its screen position set via {@link
   * #setPosition}. A positive x-value moves the label to the right, and a positive y-value moves
   * the label upwards.
   */
  public void setScreenDisplacement(float x, float y) {
    this.screenDisplacement.set(x, y);
  }

  public void update(Camera camera) {
    // A point outside the frustum (for example behind the camera) would still project to some
    // screen position, so it is rejected here first.
    if (camera.frustum.pointInFrustum(position)) {
      Vector3 screenCoords = camera.project(vectorA.set(position));

      screenX = screenCoords.x + screenDisplacement.x;
      screenY = screenCoords.y + screenDisplacement.y;
    } else {
      setInvalidScreenCoordinate();
    }
  }

  protected void setInvalidScreenCoordinate() {
    screenX = Float.NaN;
    screenY = Float.NaN;
  }

  /**
   * The batch must be begun on entry. It is ended and begun again inside, and is left begun on
   * return.
   */
  public void draw(Batch batch) {
    if (!hasValidScreenCoordinate()) {
      return;
    }

    originalTransform.set(batch.getTransformMatrix());
    // Only the translation is ever written, so the rest of this matrix stays identity and the
    // label is drawn unrotated and unscaled at the screen point.
    drawingTransform.setTranslation(screenX, screenY, 0);
    batch.setTransformMatrix(drawingTransform);
    // Translate the shape renderer too, so the background lines up with the text.
    shapeRenderer.setTransformMatrix(drawingTransform);

    if (isSubtitleDisplayed) {
      drawWithSubtitle(batch);
    } else {
      drawWithoutSubtitle(batch);
    }

    batch.setTransformMatrix(originalTransform);
  }

  private void drawWithSubtitle(Batch batch) {
    // With a title height of 16 this gives a gap of 7 between the title and the subtitle.
    float intertitlePadding = titleGlyphLayout.height * 7 / 16;
    float textWidth = Math.max(titleGlyphLayout.width, subtitleGlyphLayout.width);

    // The batch is ended so the filled background is drawn first and sits behind the glyphs drawn
    // after begin().
    batch.end();
    drawBackgroundWithSubtitle(intertitlePadding, textWidth);

    batch.begin();
    titleFont.draw(batch, titleGlyphLayout, 0, 0);

    // Centres the subtitle within the wider of the two texts. For example, a width of 100 and a
    // subtitle of 60 give an offset of 20.
    float subtitleXOffset = (textWidth - subtitleGlyphLayout.width) / 2;
    subtitleFont.draw(
        batch, subtitleGlyphLayout, subtitleXOffset, -titleGlyphLayout.height - intertitlePadding);
  }

  private void drawBackgroundWithSubtitle(float intertitlePadding, float textWidth) {
    shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
    shapeRenderer.setColor(labelBackground);

    // Draw a rectangle as the base, sized to fit the text.
    float verticalPadding = titleGlyphLayout.height;
    // With title 16, gap 7, subtitle 8 and padding 16, the height is 63. The rect then spans y =
    // -47 to 16, leaving 16 of padding above and below the text.
    float height =
        titleGlyphLayout.height
            + verticalPadding
            + intertitlePadding
            + subtitleGlyphLayout.height
            + verticalPadding;
    shapeRenderer.rect(
        0, -verticalPadding - subtitleGlyphLayout.height - intertitlePadding - titleGlyphLayout.height,
        textWidth, height);

    // Draw two circles at each end of the rectangle.
    float radius = height / 2f;
    // For those numbers this is 15.5, so circles of radius 31.5 also span -47 to 16, giving
    // rounded ends flush with the rect.
    float verticalCenter = (titleGlyphLayout.height + intertitlePadding + subtitleGlyphLayout.height) / 2f;
    shapeRenderer.circle(0, -verticalCenter, radius);
    shapeRenderer.circle(textWidth, -verticalCenter, radius);

    shapeRenderer.end();
  }

  private void drawWithoutSubtitle(Batch batch) {

    batch.end();
    drawBackgroundWithoutSubtitle();

    batch.begin();
    titleFont.draw(batch, titleGlyphLayout, 0, 0);
  }

  private void drawBackgroundWithoutSubtitle() {
    // First fill the background of the label.
    shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

    shapeRenderer.setColor(labelBackground);

    // Draw a rectangle as the base, sized to fit the text.
    float verticalPadding = titleGlyphLayout.height;
    // A title height of 16 gives 48. The rect spans y = -32 to 16, and the circles are centred at
    // -8 with radius 24.
    float height = titleGlyphLayout.height + verticalPadding * 2;
    shapeRenderer.rect(0, -verticalPadding - titleGlyphLayout.height, titleGlyphLayout.width, height);

    // Draw two circles at each end of the rectangle.
    float radius = height / 2f;
    float verticalCenter = -titleGlyphLayout.height / 2f;
    shapeRenderer.circle(0, verticalCenter, radius);
    shapeRenderer.circle(titleGlyphLayout.width, verticalCenter, radius);

    shapeRenderer.end();
  }

  /**
   * Infinite values are rejected too, so translation never receives an unbounded coordinate.
   */
  private boolean hasValidScreenCoordinate() {
    return !Float.isNaN(screenX)
        && !Float.isInfinite(screenX)
        && !Float.isNaN(screenY)
        && !Float.isInfinite(screenY);
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }
}
