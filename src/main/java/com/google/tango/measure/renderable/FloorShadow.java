/*
 * Puts a translucent black 3 by 3 plane under the scene, placed from AR pose estimates, so that
 * objects get a visible shadow for depth perception. The injected constructor gets a plane
 * provider from ModelRepository and a shader config read from asset files, then hands both to the
 * test constructor. That constructor takes one model instance from the provider and keeps the
 * provider as the only disposable. setPose moves the plane, getRenderables passes the instance's
 * parts to a batch, and dispose releases the provider.
 */
package com.google.tango.measure.renderable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.model.ModelInstanceProvider;
import com.google.tango.measure.model.ModelRepository;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Visible shadow floor plane model.
 *
 * <p>This renders a visible shadow to improve depth perception.
 */
public class FloorShadow implements RenderableProvider, Disposable {

  private final ModelInstance floor;
  private final Disposable disposables;

  @Inject
  FloorShadow(ModelRepository modelRepository) {
    this(FloorShadow.floorProvider(modelRepository), FloorShadow.shaderConfig());
  }

  @VisibleForTesting
  FloorShadow(ModelInstanceProvider floorProvider, Config shaderConfig) {
    this.floor = floorProvider.get();
    this.disposables = floorProvider;

    // Stores the shader config as the instance's userData, which libgdx copies onto each
    // renderable it produces from this instance.
    this.floor.userData = shaderConfig;
  }

  /** Sets the floor shadow pose from an AR position estimation. */
  public void setPose(ArPose pose) {
    // Writes the pose straight into the instance transform and replaces the previous placement, so
    // a single call fully repositions the plane.
    pose.getTransform(floor.transform);
  }

  @Override
  public void getRenderables(Array<Renderable> renderables, Pool<Renderable> pool) {
    this.floor.getRenderables(renderables, pool);
  }

  @Override
  public void dispose() {
    // The provider is the only resource this class owns, so disposing it is all the cleanup
    // needed.
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }

  /** Returns the floor model provider. */
  private static ModelInstanceProvider floorProvider(ModelRepository repository) {
    ColorAttribute shadowColor =
        ColorAttribute.createDiffuse(Color.BLACK);
    // Alpha 0.20 limits the shadow to 20 percent opacity, so what lies beneath still shows through
    // the darkened area.
    BlendingAttribute shadowMaxOpacity = new BlendingAttribute(0.20f);
    Material material = new Material(shadowColor, shadowMaxOpacity);

    // Position plus Normal attributes give the plane its +Y normal for lighting, and since the
    // size is halved, 3f spans from -1.5 to +1.5 in X and Z.
    return repository.planeInstanceProvider(
            VertexAttributes.Usage.Position | VertexAttributes.Usage.Normal,
            material,
            3f);
  }

  /** Configures a shader that generates shadows for the floor. */
  private static Config shaderConfig() {
    // Both shader sources are read from internal assets when the object is built, so Gdx files
    // must already be ready when the injected constructor runs.
    String vertexShader = Gdx.files.internal("shaders/shadowmap_vertex.glsl").readString();
    String fragmentShader = Gdx.files.internal("shaders/shadowmap_fragment.glsl").readString();
    return new Config(vertexShader, fragmentShader);
  }
}
