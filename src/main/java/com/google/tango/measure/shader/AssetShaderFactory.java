package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.google.tango.measure.asset.ShaderAsset;

/** Builds a shader from the GLSL sources of a {@link ShaderAsset}. */
public class AssetShaderFactory<T extends Shader> implements ShaderFactory<T> {

  /** A shader class's constructor. */
  public interface Constructor<T extends Shader> {
    T create(Renderable renderable, DefaultShader.Config config, ShaderProgram shaderProgram);
  }

  private final ShaderAsset asset;
  private final Constructor<T> constructor;

  public AssetShaderFactory(ShaderAsset asset, Constructor<T> constructor) {
    this.asset = asset;
    this.constructor = constructor;
  }

  /**
   * Compiles the asset's sources behind the defines that the renderable's attributes call for; the
   * shader's init() reports a program that fails to compile.
   */
  @Override
  public T createShader(Renderable renderable) {
    DefaultShader.Config config = asset.createConfig();
    String prefix = DefaultShader.createPrefix(renderable, config);
    ShaderProgram program =
        new ShaderProgram(prefix + config.vertexShader, prefix + config.fragmentShader);
    return constructor.create(renderable, config, program);
  }
}
