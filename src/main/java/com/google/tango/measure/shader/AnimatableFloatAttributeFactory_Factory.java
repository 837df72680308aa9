/*
 * Supplies AnimatableFloatAttributeFactory instances to Dagger, passing the UiConfig provider
 * through unresolved. get() and provideInstance build a new factory on every call. create only
 * stores the provider, and newAnimatableFloatAttributeFactory builds directly from a provider.
 */
package com.google.tango.measure.shader;

import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimatableFloatAttributeFactory_Factory implements Factory<AnimatableFloatAttributeFactory> {
  private final Provider<UiConfig> uiConfigProvider;

  public AnimatableFloatAttributeFactory_Factory(Provider<UiConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public AnimatableFloatAttributeFactory get() {
    // Each call yields a distinct factory, and the UiConfig provider is not invoked here.
    return provideInstance(uiConfigProvider);
  }

  public static AnimatableFloatAttributeFactory provideInstance(
      Provider<UiConfig> uiConfigProvider) {
    return new AnimatableFloatAttributeFactory(uiConfigProvider);
  }

  public static AnimatableFloatAttributeFactory_Factory create(Provider<UiConfig> uiConfigProvider) {
    return new AnimatableFloatAttributeFactory_Factory(uiConfigProvider);
  }

  public static AnimatableFloatAttributeFactory newAnimatableFloatAttributeFactory(
      Provider<UiConfig> uiConfigProvider) {
    return new AnimatableFloatAttributeFactory(uiConfigProvider);
  }
}
