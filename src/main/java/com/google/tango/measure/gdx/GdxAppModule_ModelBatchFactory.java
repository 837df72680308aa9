/*
 * Dagger factory for ModelBatch that stores a provider of the shader provider, so create returns a
 * new factory each call. Each get resolves the shader provider and passes it to
 * GdxAppModule.modelBatch.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.google.tango.measure.shader.MeasureShaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdxAppModule_ModelBatchFactory implements Factory<ModelBatch> {
  private final Provider<MeasureShaderProvider> shaderProvider;

  public GdxAppModule_ModelBatchFactory(Provider<MeasureShaderProvider> shaderProvider) {
    this.shaderProvider = shaderProvider;
  }

  @Override
  public ModelBatch get() {
    return provideInstance(shaderProvider);
  }

  public static ModelBatch provideInstance(Provider<MeasureShaderProvider> shaderProvider) {
    // The shader provider is fetched at the moment of each get, not when the factory is built.
    return proxyModelBatch(shaderProvider.get());
  }

  public static GdxAppModule_ModelBatchFactory create(
      Provider<MeasureShaderProvider> shaderProvider) {
    return new GdxAppModule_ModelBatchFactory(shaderProvider);
  }

  /**
   * A null ModelBatch from the module method is turned into a NullPointerException.
   */
  public static ModelBatch proxyModelBatch(MeasureShaderProvider shaderProvider) {
    return Preconditions.checkNotNull(
        GdxAppModule.modelBatch(shaderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
