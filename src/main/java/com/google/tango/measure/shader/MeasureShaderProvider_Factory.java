/*
 * Dagger factory for MeasureShaderProvider. It keeps a provider of the default
 * ArUberShader.Factory and builds a new MeasureShaderProvider on each get().
 * newMeasureShaderProvider takes an already built factory instead of a provider.
 */
package com.google.tango.measure.shader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasureShaderProvider_Factory implements Factory<MeasureShaderProvider> {
  private final Provider<ArUberShader.Factory> defaultFactoryProvider;

  public MeasureShaderProvider_Factory(Provider<ArUberShader.Factory> defaultFactoryProvider) {
    this.defaultFactoryProvider = defaultFactoryProvider;
  }

  @Override
  public MeasureShaderProvider get() {
    return provideInstance(defaultFactoryProvider);
  }

  public static MeasureShaderProvider provideInstance(
      Provider<ArUberShader.Factory> defaultFactoryProvider) {
    // The provider is asked again on each call, so each new MeasureShaderProvider gets whatever
    // factory the provider hands out at that moment.
    return new MeasureShaderProvider(defaultFactoryProvider.get());
  }

  public static MeasureShaderProvider_Factory create(
      Provider<ArUberShader.Factory> defaultFactoryProvider) {
    return new MeasureShaderProvider_Factory(defaultFactoryProvider);
  }

  public static MeasureShaderProvider newMeasureShaderProvider(ArUberShader.Factory defaultFactory) {
    return new MeasureShaderProvider(defaultFactory);
  }
}
