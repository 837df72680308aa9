/*
 * Supplies AnimatableBlendingAttributeFactory instances to Dagger. The UiConfig provider is passed
 * through unresolved, so the blending factory decides when the config is obtained. get() and
 * provideInstance build a new factory on each call, and create only stores the provider.
 */
package com.google.tango.measure.shader;

import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimatableBlendingAttributeFactory_Factory implements Factory<AnimatableBlendingAttributeFactory> {
  private final Provider<UiConfig> uiConfigProvider;

  public AnimatableBlendingAttributeFactory_Factory(Provider<UiConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public AnimatableBlendingAttributeFactory get() {
    // Returns a new factory on every call; the provider itself is not invoked here.
    return provideInstance(uiConfigProvider);
  }

  public static AnimatableBlendingAttributeFactory provideInstance(
      Provider<UiConfig> uiConfigProvider) {
    return new AnimatableBlendingAttributeFactory(uiConfigProvider);
  }

  public static AnimatableBlendingAttributeFactory_Factory create(
      Provider<UiConfig> uiConfigProvider) {
    return new AnimatableBlendingAttributeFactory_Factory(uiConfigProvider);
  }

  public static AnimatableBlendingAttributeFactory newAnimatableBlendingAttributeFactory(
      Provider<UiConfig> uiConfigProvider) {
    return new AnimatableBlendingAttributeFactory(uiConfigProvider);
  }
}
