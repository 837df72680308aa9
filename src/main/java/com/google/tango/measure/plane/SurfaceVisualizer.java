/*
 * Draws one AR plane as a PlanarPolygon and animates its look according to its State. The fill and
 * edge materials share one set of attribute instances, so animating the diffuse colour, dot size
 * or spotlight radius changes both. The constructor blocks on the texture load, builds the
 * attributes, and sets their starting values from PLANE_FINDING. It then subscribes two streams:
 * plane updates reshape the polygon, and cursor-adjusting changes animate the spotlight. When the
 * plane's update stream ends, the surface disposes itself, after which getRenderables adds
 * nothing.
 */
package com.google.tango.measure.plane;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.asset.TextureAsset;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.renderable.PlanarPolygon;
import com.google.tango.measure.shader.AnimatableAttributeFactory;
import com.google.tango.measure.shader.AnimatableColorAttribute;
import com.google.tango.measure.shader.AnimatableFloatAttribute;
import com.google.tango.measure.shader.ArCameraTextureAttribute;
import com.google.tango.measure.shader.ArPlaneShader;
import com.google.tango.measure.util.DelegatedDisposable;
import com.google.tango.measure.util.Vector3Attribute;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** {@link Surface} implementation. */
class SurfaceVisualizer extends DelegatedDisposable implements Surface {
  /**
   * Texture size in pixels divided by this gives the UV repeat, so a 128-pixel side repeats 6.4
   * times.
   */
  private static final float SURFACE_PATTERN_SCALE = 20f;

  /**
   * Used both as the blending opacity and as the alpha of the PLANE_FINDING colour.
   */
  private static final float OCCLUSION_OPACITY = 0.85f;

  @SuppressWarnings("RestrictTo")
  @AutoFactory(implementing = Surface.Factory.class)
  SurfaceVisualizer(
      ArPlane plane,
      @Provided PlanarPolygon polygon,
      @Provided CursorController cursor,
      @Provided MeasureAssetManager assetManager,
      @Provided AnimatableAttributeFactory attributeFactory,
      @Provided ArCameraTextureAttribute arCameraTextureAttribute) {
    this.plane = plane;
    // Wrapped with managedDisposable, as are the texture load and the three animatable attributes
    // below.
    this.polygon = managedDisposable(polygon);
    this.cursor = cursor;
    // blockingGet holds the constructing thread until the texture is loaded.
    Texture surfaceTexture = managedDisposable(assetManager.loadTexture(TextureAsset.SURFACE_DOTS_PARAM)).blockingGet();
    diffuseTexture = diffuseTextureAttribute(surfaceTexture);
    diffuseColor = managedDisposable(attributeFactory.createDiffuseColor());
    dotSize = managedDisposable(attributeFactory.createDotSize());
    spotlightRadius = managedDisposable(attributeFactory.createSpotlightRadius());
    // The field initializer on state has already run, so these starting values come from
    // PLANE_FINDING and are set directly, without animation.
    diffuseColor.color.set(getColor(state, plane.getType()));
    dotSize.value = getDotSize(state);
    spotlightRadius.value = getSpotlightRadius(state, cursor.isAdjusting());
    setUpPolygon(arCameraTextureAttribute, cursor.getCursorPositionAttribute());

    // The lambda reads the state field at each emission, so the spotlight follows whatever state
    // is current when the cursor starts or stops adjusting.
    getDisposables().addAll(
        subscribeToPlaneUpdates(plane, polygon),
        cursor.isAdjustingChanges()
            .map(isAdjusting -> getSpotlightRadius(state, isAdjusting))
            .subscribe(spotlightRadius::animateToValue));
  }

  private static final float SPOTLIGHT_RADIUS = 0.2f;

  private final ArPlane plane;
  private final PlanarPolygon polygon;
  private final CursorController cursor;
  private final TextureAttribute diffuseTexture;
  private final AnimatableColorAttribute diffuseColor;
  private final AnimatableFloatAttribute dotSize;
  private final AnimatableFloatAttribute spotlightRadius;

  private Disposable subscribeToPlaneUpdates(ArPlane plane, PlanarPolygon polygon) {
    // doOnTerminate fires on completion or error, and either one disposes the whole surface.
    return plane.getUpdates()
        // When the ARCore plane is gone, dispose of the polygon as well.
        .doOnTerminate(this::dispose)
        .subscribe(polygonUpdater(polygon));
  }

  private static Consumer<ArPlane> polygonUpdater(PlanarPolygon polygon) {
    // Each update replaces the polygon data with the plane's current pose and outline.
    return dirtyPlane -> {
      polygon.setPolygonData(dirtyPlane.getPose(), dirtyPlane.getPolygon());
    };
  }

  private State state = State.PLANE_FINDING;

  /**
   * Sets up the {@link PlanarPolygon} used to render the plane.
   *
   * @param arCameraTextureAttribute Attribute shared with an ARCore backdrop renderable.
   * @param cursorPositionAttribute Attribute used in reveal effect.
   */
  private void setUpPolygon(
      ArCameraTextureAttribute arCameraTextureAttribute,
      Vector3Attribute cursorPositionAttribute) {

    // One blending instance is shared by fill and edge.
    BlendingAttribute blending = new BlendingAttribute(OCCLUSION_OPACITY);

    polygon.setFillUserData(ArPlaneShader.factory());
    polygon.getFillVertexColor().set(Color.WHITE);
    // The same instances go into the edge material below, so both parts animate together.
    polygon
        .getFillMaterial()
        .set(
            arCameraTextureAttribute,
            diffuseColor,
            blending,
            diffuseTexture,
            dotSize,
            spotlightRadius,
            cursorPositionAttribute);

    polygon.setEdgeUserData(ArPlaneShader.factory());
    polygon.setEdgeSize(0.05f);
    polygon.getEdgeVertexColor().set(0xFFFFFF00);
    polygon
        .getEdgeMaterial()
        .set(
            arCameraTextureAttribute,
            diffuseColor,
            blending,
            diffuseTexture,
            dotSize,
            spotlightRadius,
            cursorPositionAttribute);
  }

  private static TextureAttribute diffuseTextureAttribute(Texture surfaceTexture) {
    final TextureAttribute diffuseTexture = TextureAttribute.createDiffuse(surfaceTexture);
    // Pixel size divided by 20. A texture 64 pixels tall gives a scaleU of 3.2.
    diffuseTexture.scaleU = surfaceTexture.getHeight() / SURFACE_PATTERN_SCALE;
    diffuseTexture.scaleV = surfaceTexture.getWidth() / SURFACE_PATTERN_SCALE;
    return diffuseTexture;
  }

  private static final float VERTICAL_SURFACE_OPACITY = 0.3f;

  /**
   * Only FOCUSED and SELECTED depend on the plane type. The remaining states are white, with only
   * the alpha differing.
   */
  private static Color getColor(State state, ArPlane.Type type) {
    switch (state) {
      case PLANE_FINDING:
        return new Color(Color.WHITE).mul(1.0f, 1.0f, 1.0f, OCCLUSION_OPACITY);

      case SELECTED:
      case FOCUSED:
        return type == ArPlane.Type.HORIZONTAL ? new Color(0xB9DDFEFF) : new Color(0xFCDF83FF);

      case UNSELECTED:
      case UNFOCUSED:
        return new Color(Color.WHITE).mul(1.0f, 1.0f, 1.0f, VERTICAL_SURFACE_OPACITY);
    }
    // Reached only if a State value has no case above.
    throw new AssertionError("unhandled case: " + state);
  }

  private static float getDotSize(State state) {
    switch (state) {
      case PLANE_FINDING:
      case UNFOCUSED:
        return 0.18f;

      case SELECTED:
        return 0.0f;

      case FOCUSED:
        return 0.28f;

      case UNSELECTED:
        return 0.00f;
    }
    throw new AssertionError("unhandled case: " + state);
  }

  /**
   * SELECTED shows the spotlight only while the cursor is adjusting: 0.2 while adjusting, 0
   * otherwise. FOCUSED always shows it.
   */
  private static float getSpotlightRadius(State state, boolean isCursorAdjusting) {
    switch (state) {
      case PLANE_FINDING:
      case UNFOCUSED:
      case UNSELECTED:
        return 0;

      case FOCUSED:
        return SPOTLIGHT_RADIUS;

      case SELECTED:
        return isCursorAdjusting ? SPOTLIGHT_RADIUS : 0;
    }
    throw new AssertionError("unhandled case: " + state);
  }

  @Override
  public ArPlane getPlane() {
    return plane;
  }

  @Override
  public void getRenderables(Array<Renderable> renderables, Pool<Renderable> pool) {
    // After disposal the polygon is not drawn.
    if (!isDisposed()) {
      polygon.getRenderables(renderables, pool);
    }
  }

  @Override
  public State getState() {
    return state;
  }

  @Override
  public void setState(State newState) {
    // Unlike the constructor, a state change animates all three attributes toward their new
    // targets.
    state = newState;
    diffuseColor.animateToColor(getColor(state, plane.getType()));
    dotSize.animateToValue(getDotSize(state));
    spotlightRadius.animateToValue(getSpotlightRadius(state, cursor.isAdjusting()));
  }

  @Override
  public void addDisposable(Disposable disposable) {
    getDisposables().add(disposable);
  }
}
