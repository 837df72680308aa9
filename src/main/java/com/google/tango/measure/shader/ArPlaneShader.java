package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.asset.ShaderAsset;
import com.google.tango.measure.util.Vector3Attribute;

/**
 * Shader that renders AR planes with a spotlight effect.
 *
 * <p>The spotlight requires a cursor position and a radius to be provided.
 *
 * <p>To configure a model for this shader, supply a {@link TextureAttribute}, an
 * {@link AnimatableFloatAttribute#DOT_SIZE} that controls the dot size, an
 * {@link AnimatableFloatAttribute#SPOTLIGHT_RADIUS} that controls how big the spotlight is, and a
 * {@link Vector3Attribute#SPOTLIGHT_TARGET} that controls where the spotlight is located.
 */
public final class ArPlaneShader extends ArUberShader {

  /**
   * A material must carry every one of these attributes. Dropping one from the mask lets canRender
   * accept materials that lack the matching uniform value.
   */
  private static final long REQUIRED_ATTRIBUTES_MASK =
      BlendingAttribute.Type
          | Vector3Attribute.SPOTLIGHT_TARGET
          | AnimatableFloatAttribute.SPOTLIGHT_RADIUS
          | ColorAttribute.Diffuse
          | TextureAttribute.Diffuse
          | AnimatableFloatAttribute.DOT_SIZE
          | ArCameraTextureAttribute.TYPE;

  /**
   * The uniform names must match the names declared in the AR_PLANE shader asset, or the values
   * never reach the GPU.
   */
  private static final Input dotSizeInput =
      Input.localFloat("u_dotSize", AnimatableFloatAttribute.DOT_SIZE);
  private static final Input spotlightRadiusInput =
      Input.localFloat("u_spotlightRadius", AnimatableFloatAttribute.SPOTLIGHT_RADIUS);
  private static final Input cursorPositionInput =
      Input.localVector3("u_cursorPosition", Vector3Attribute.SPOTLIGHT_TARGET);

  /** Returns a {@link ShaderFactory} for {@link ArPlaneShader}. */
  public static ShaderFactory<ArPlaneShader> factory() {
    // Always returns the same instance, which canRender relies on for its identity check against
    // userData.
    return LazyInitHolder.FACTORY;
  }

  @VisibleForTesting
  ArPlaneShader(Renderable renderable, DefaultShader.Config config, ShaderProgram shaderProgram) {
    super(renderable, config, shaderProgram);
    // Binds each uniform to the material attribute of the matching type, so the attribute types
    // above must stay registered.
    register(spotlightRadiusInput);
    register(dotSizeInput);
    register(cursorPositionInput);
  }

  @Override
  public boolean canRender(Renderable instance) {
    Material material = instance.material;
    // A null material means this shader can't render the instance.
    boolean hasRequiredAttributes =
        material != null && material.has(REQUIRED_ATTRIBUTES_MASK);
    // A renderable must opt in, either by setting userData to this exact factory or by already
    // using an ArPlaneShader. Having the attributes alone is not enough.
    boolean isSuggestedShader =
        instance.userData == factory() || instance.shader instanceof ArPlaneShader;
    return hasRequiredAttributes && isSuggestedShader;
  }

  private static class LazyInitHolder {
    /**
     * Holder-class initialization makes creation lazy and thread-safe under the JVM's class
     * loading rules.
     */
    static final ShaderFactory<ArPlaneShader> FACTORY =
        new AssetShaderFactory<>(ShaderAsset.AR_PLANE, ArPlaneShader::new);
  }
}
