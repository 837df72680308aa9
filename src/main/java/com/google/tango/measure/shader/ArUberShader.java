package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.Attributes;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix3;
import com.google.tango.measure.asset.ShaderAsset;
import com.google.tango.measure.util.Vector3Attribute;

import javax.inject.Inject;

/**
 * The app's default shader: libGDX's {@link DefaultShader}, plus the AR camera image of an
 * {@link ArCameraTextureAttribute} (uniforms {@code u_arTexture}, {@code u_arTextureTransform}
 * and {@code u_arDarkenFactor}) for the materials that carry one, and uniforms that subclasses
 * bind to their own material attributes through {@link Input}s.
 */
public class ArUberShader extends DefaultShader {

  private static final Input arTextureInput =
      new Input(
          new Uniform("u_arTexture", ArCameraTextureAttribute.TYPE),
          new LocalSetter() {
            @Override
            public void set(
                BaseShader shader, int inputID, Renderable renderable, Attributes attributes) {
              ArCameraTextureAttribute attribute =
                  (ArCameraTextureAttribute) attributes.get(ArCameraTextureAttribute.TYPE);
              shader.set(inputID, shader.context.textureBinder.bind(attribute.getTexture()));
            }
          });
  private static final Input arTextureTransformInput =
      new Input(
          new Uniform("u_arTextureTransform", ArCameraTextureAttribute.TYPE),
          new LocalSetter() {
            private final Matrix3 transform = new Matrix3();

            @Override
            public void set(
                BaseShader shader, int inputID, Renderable renderable, Attributes attributes) {
              ArCameraTextureAttribute attribute =
                  (ArCameraTextureAttribute) attributes.get(ArCameraTextureAttribute.TYPE);
              shader.set(inputID, attribute.getTransform(transform));
            }
          });
  private static final Input arDarkenFactorInput =
      new Input(
          new Uniform("u_arDarkenFactor", ArCameraTextureAttribute.TYPE),
          new LocalSetter() {
            @Override
            public void set(
                BaseShader shader, int inputID, Renderable renderable, Attributes attributes) {
              ArCameraTextureAttribute attribute =
                  (ArCameraTextureAttribute) attributes.get(ArCameraTextureAttribute.TYPE);
              shader.set(inputID, attribute.getDarkenFactor());
            }
          });

  ArUberShader(Renderable renderable, DefaultShader.Config config, ShaderProgram shaderProgram) {
    super(renderable, config, shaderProgram);
    register(arTextureInput);
    register(arTextureTransformInput);
    register(arDarkenFactorInput);
  }

  /** Registers a uniform together with the setter that feeds it. Call before init(). */
  protected int register(Input input) {
    return register(input.uniform, input.setter);
  }

  /** Renderables whose userData names a {@link ShaderFactory} are left to that factory's shader. */
  @Override
  public boolean canRender(Renderable renderable) {
    return !(renderable.userData instanceof ShaderFactory) && super.canRender(renderable);
  }

  /**
   * A shader uniform set, for each renderable, from the material attribute of a type; a material
   * without that attribute leaves it unset.
   */
  public static final class Input {
    private final Uniform uniform;
    private final Setter setter;

    private Input(Uniform uniform, Setter setter) {
      this.uniform = uniform;
      this.setter = setter;
    }

    /** A float uniform read from a {@link FloatAttribute}. */
    public static Input localFloat(String uniformName, long attributeType) {
      return new Input(
          new Uniform(uniformName, attributeType),
          new LocalSetter() {
            @Override
            public void set(
                BaseShader shader, int inputID, Renderable renderable, Attributes attributes) {
              shader.set(inputID, ((FloatAttribute) attributes.get(attributeType)).value);
            }
          });
    }

    /** A vec3 uniform read from a {@link Vector3Attribute}. */
    public static Input localVector3(String uniformName, long attributeType) {
      return new Input(
          new Uniform(uniformName, attributeType),
          new LocalSetter() {
            @Override
            public void set(
                BaseShader shader, int inputID, Renderable renderable, Attributes attributes) {
              shader.set(inputID, ((Vector3Attribute) attributes.get(attributeType)).getVector());
            }
          });
    }
  }

  /** Builds the default shader from {@link ShaderAsset#AR_DEFAULT}. */
  public static class Factory extends AssetShaderFactory<ArUberShader> {
    @Inject
    public Factory() {
      super(ShaderAsset.AR_DEFAULT, ArUberShader::new);
    }
  }
}
