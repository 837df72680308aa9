package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.google.tango.measure.asset.ShaderAsset;

/**
 * Shader that draws the tracked feature points as dots, each as opaque as its confidence, faded
 * as a whole by the material's blending.
 */
public final class PointCloudShader extends ArUberShader {

  /** Returns the {@link ShaderFactory} that a point cloud renderable names in its userData. */
  public static ShaderFactory<PointCloudShader> factory() {
    return LazyInitHolder.FACTORY;
  }

  PointCloudShader(Renderable renderable, DefaultShader.Config config, ShaderProgram program) {
    super(renderable, config, program);
  }

  @Override
  public boolean canRender(Renderable instance) {
    boolean hasBlending =
        instance.material != null && instance.material.has(BlendingAttribute.Type);
    return hasBlending
        && (instance.userData == factory() || instance.shader instanceof PointCloudShader);
  }

  private static class LazyInitHolder {
    static final ShaderFactory<PointCloudShader> FACTORY =
        new AssetShaderFactory<>(ShaderAsset.POINT_CLOUD, PointCloudShader::new);
  }
}
