package com.google.tango.measure.renderable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider;
import com.badlogic.gdx.math.Vector3;
import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArLightEstimate;
import com.google.tango.measure.ar.ArPose;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/** Manages a synchronized light setup and shadow map strategy. */
public final class ShadowEnvironmentManager implements Disposable {

  /** Resolution of the shadow map image; higher is higher resolution. */
  private static final int SHADOW_MAP_SIZE = 1024;

  /** Size of each face of the shadow frustum. */
  private static final float SHADOW_LIGHT_SIZE = 3f;

  /** Far plane distance of the shadow camera for depth map generation. */
  private static final float SHADOW_LIGHT_REACH = 33f;

  private final DirectionalShadowLight directionalLight;
  private final ColorAttribute ambientLightAttribute;
  private final Environment environment;
  private final Disposable disposables;
  private final ModelBatch shadowBatch;
  private final Vector3 lightPosition = new Vector3();
  /**
   * Not unit length (about 3.32 long). It serves both as the light direction and as the camera
   * offset in update.
   */
  private final Vector3 lightDirection = new Vector3(1f, -3f, 1f);

  @VisibleForTesting
  ShadowEnvironmentManager(ModelBatch shadowBatch, DirectionalShadowLight light) {
    this.shadowBatch = shadowBatch;
    this.directionalLight = light;

    // The batch and light passed in are owned here; disposing this manager disposes both together.
    disposables =
        Disposables.fromAction(
            () -> {
              shadowBatch.dispose();
              light.dispose();
            });

    environment = new Environment();
    // Starts white and changes only once a valid light estimate arrives.
    ambientLightAttribute = new ColorAttribute(ColorAttribute.AmbientLight, Color.WHITE);
    environment.set(ambientLightAttribute);
    environment.add(directionalLight);
    environment.shadowMap = directionalLight;
    // The directional light starts black, so it adds no light until updateLightIntensity runs with
    // a valid estimate.
    light.set(Color.BLACK, lightDirection);
  }

  @Inject
  ShadowEnvironmentManager() {
    // 1024×1024 depth map over a 3×3 frustum, near 0, far 33. The depth shader makes the batch
    // record depth only.
    this(
        new ModelBatch(new DepthShaderProvider()),
        new DirectionalShadowLight(
            SHADOW_MAP_SIZE,
            SHADOW_MAP_SIZE,
            SHADOW_LIGHT_SIZE,
            SHADOW_LIGHT_SIZE,
            0f,
            SHADOW_LIGHT_REACH));
  }

  /** The environment light configuration that should be used to render the scene. */
  public Environment getEnvironment() {
    return environment;
  }

  /** The direction of the light projecting shadows. */
  Vector3 getLightDirection() {
    // Returns the live vector, not a copy; changing it changes later updates and the shadow camera
    // placement.
    return lightDirection;
  }

  /** Updates the light to match an AR light estimation. */
  public void update(ArFrame frame, ArPose spotlightTarget) {
    updateLightIntensity(frame.getLightEstimate());
    // Place the shadow camera one light direction step back from the target, looking along the
    // light direction.
    spotlightTarget.getTranslation(lightPosition).sub(lightDirection);
    directionalLight.update(lightPosition, lightDirection);
  }

  /** Updates the brightness of this lighting system based on AR light estimation. */
  private void updateLightIntensity(ArLightEstimate lightEstimate) {
    // An invalid estimate leaves the previous colors unchanged.
    if (lightEstimate.isValid()) {
      // Scale up the estimated intensity.
      float gain = 2.0f;
      // Example: an estimate of 0.4 gives 0.8 gray; estimates above 0.5 push the components past
      // 1.
      float intensity = gain * lightEstimate.getLightIntensity();
      ambientLightAttribute.color.set(intensity, intensity, intensity, 1f);
      // The directional light takes the same color as the ambient light.
      directionalLight.set(ambientLightAttribute.color, lightDirection);
    }
  }

  /** Renders a shadow map that matches the current lighting setup. */
  public void renderShadowMap(RenderableProvider renderableProvider) {
    // Collect the objects self-cast shadow by providing them to the shadow camera.
    directionalLight.begin();
    // Must sit between the light's begin and end so the depth pass draws into the light's shadow
    // map. Keep this nesting order.
    shadowBatch.begin(directionalLight.getCamera());
    shadowBatch.render(renderableProvider);
    shadowBatch.end();
    directionalLight.end();
  }

  /** Releases libgdx resources. */
  @Override
  public void dispose() {
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }
}
