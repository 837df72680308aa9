/*
 * Supplies AnimatableColorAttributeFactory instances to Dagger, passing the UiConfig provider
 * through unresolved. get() and provideInstance build a new factory on every call. create only
 * stores the provider, and newAnimatableColorAttributeFactory builds directly from a provider.
 */
package com.google.tango.measure.shader;

import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimatableColorAttributeFactory_Factory implements Factory<AnimatableColorAttributeFactory> {
  private final Provider<UiConfig> uiConfigProvider;

  public AnimatableColorAttributeFactory_Factory(Provider<UiConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public AnimatableColorAttributeFactory get() {
    // Each call yields a distinct factory, and the UiConfig provider is not invoked here.
    return provideInstance(uiConfigProvider);
  }

  public static AnimatableColorAttributeFactory provideInstance(
      Provider<UiConfig> uiConfigProvider) {
    return new AnimatableColorAttributeFactory(uiConfigProvider);
  }

  public static AnimatableColorAttributeFactory_Factory create(
      Provider<UiConfig> uiConfigProvider) {
    return new AnimatableColorAttributeFactory_Factory(uiConfigProvider);
  }

  public static AnimatableColorAttributeFactory newAnimatableColorAttributeFactory(
      Provider<UiConfig> uiConfigProvider) {
    return new AnimatableColorAttributeFactory(uiConfigProvider);
  }
}
