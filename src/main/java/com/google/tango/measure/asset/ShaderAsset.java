/*
 * Names shader pairs by base name and reads their vertex and fragment GLSL sources from internal
 * files, e.g. AR_PLANE uses shaders/ar_plane_vertex.glsl and shaders/ar_plane_fragment.glsl.
 */
package com.google.tango.measure.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;

/** Wrapper for shader paths. */
public enum ShaderAsset {
  AR_DEFAULT("ar_uber"),
  AR_PLANE("ar_plane"),
  AR_PASSTHROUGH("ar_passthrough"),
  POINT_CLOUD("point_cloud");

  final String vertexShaderPath;
  final String fragmentShaderPath;

  ShaderAsset(String baseName) {
    vertexShaderPath = "shaders/" + baseName + "_vertex.glsl";
    fragmentShaderPath = "shaders/" + baseName + "_fragment.glsl";
  }

  public String readVertexShader() {
    return Gdx.files.internal(vertexShaderPath).readString();
  }

  public String readFragmentShader() {
    return Gdx.files.internal(fragmentShaderPath).readString();
  }

  /**
   * Reads both files on each call, so every config holds a fresh copy of the sources and a missing
   * file fails here.
   */
  public DefaultShader.Config createConfig() {
    return new DefaultShader.Config(readVertexShader(), readFragmentShader());
  }
}
