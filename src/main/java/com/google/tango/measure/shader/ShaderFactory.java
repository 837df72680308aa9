package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;

/**
 * Builds the shader for a renderable. A renderable that carries a factory in its userData asks
 * {@link MeasureShaderProvider} for that factory's shader; shaders compare the factory by identity.
 */
public interface ShaderFactory<T extends Shader> {
  T createShader(Renderable renderable);
}
