package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.utils.BaseShaderProvider;

import javax.inject.Inject;

/**
 * Gives each renderable the shader its userData asks for through a {@link ShaderFactory}, and
 * the default {@link ArUberShader} to the rest.
 */
public class MeasureShaderProvider extends BaseShaderProvider {
  private final ArUberShader.Factory defaultFactory;

  @Inject
  public MeasureShaderProvider(ArUberShader.Factory defaultFactory) {
    this.defaultFactory = defaultFactory;
  }

  @Override
  protected Shader createShader(Renderable renderable) {
    if (renderable.userData instanceof ShaderFactory) {
      return ((ShaderFactory<?>) renderable.userData).createShader(renderable);
    }
    return defaultFactory.createShader(renderable);
  }
}
