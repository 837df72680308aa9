/*
 * Supplies AnimatableAttributeFactory instances to Dagger from four providers. get() and
 * provideInstance call each provider once and pass the results, in constructor order, to a new
 * AnimatableAttributeFactory. create only stores the providers and resolves nothing until get().
 * newAnimatableAttributeFactory skips providers and takes the four dependencies directly.
 */
package com.google.tango.measure.shader;

import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimatableAttributeFactory_Factory implements Factory<AnimatableAttributeFactory> {
  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<AnimatableColorAttributeFactory> colorAttributeFactoryProvider;

  private final Provider<AnimatableBlendingAttributeFactory> blendingAttributeFactoryProvider;

  private final Provider<AnimatableFloatAttributeFactory> floatAttributeFactoryProvider;

  public AnimatableAttributeFactory_Factory(
      Provider<RenderEvents> renderEventsProvider,
      Provider<AnimatableColorAttributeFactory> colorAttributeFactoryProvider,
      Provider<AnimatableBlendingAttributeFactory> blendingAttributeFactoryProvider,
      Provider<AnimatableFloatAttributeFactory> floatAttributeFactoryProvider) {
    this.renderEventsProvider = renderEventsProvider;
    this.colorAttributeFactoryProvider = colorAttributeFactoryProvider;
    this.blendingAttributeFactoryProvider = blendingAttributeFactoryProvider;
    this.floatAttributeFactoryProvider = floatAttributeFactoryProvider;
  }

  /**
   * Builds a new AnimatableAttributeFactory on every call, invoking each provider's get() once.
   * This class holds no cached instance.
   */
  @Override
  public AnimatableAttributeFactory get() {
    return provideInstance(
        renderEventsProvider,
        colorAttributeFactoryProvider,
        blendingAttributeFactoryProvider,
        floatAttributeFactoryProvider);
  }

  /**
   * Static, so code holding the providers can build an instance without creating this factory.
   * Providers are resolved in argument order: render events, color, blending, then float.
   */
  public static AnimatableAttributeFactory provideInstance(
      Provider<RenderEvents> renderEventsProvider,
      Provider<AnimatableColorAttributeFactory> colorAttributeFactoryProvider,
      Provider<AnimatableBlendingAttributeFactory> blendingAttributeFactoryProvider,
      Provider<AnimatableFloatAttributeFactory> floatAttributeFactoryProvider) {
    return new AnimatableAttributeFactory(
        renderEventsProvider.get(),
        colorAttributeFactoryProvider.get(),
        blendingAttributeFactoryProvider.get(),
        floatAttributeFactoryProvider.get());
  }

  /**
   * Only wraps the providers, so no dependency is created until get() is called.
   */
  public static AnimatableAttributeFactory_Factory create(
      Provider<RenderEvents> renderEventsProvider,
      Provider<AnimatableColorAttributeFactory> colorAttributeFactoryProvider,
      Provider<AnimatableBlendingAttributeFactory> blendingAttributeFactoryProvider,
      Provider<AnimatableFloatAttributeFactory> floatAttributeFactoryProvider) {
    return new AnimatableAttributeFactory_Factory(
        renderEventsProvider,
        colorAttributeFactoryProvider,
        blendingAttributeFactoryProvider,
        floatAttributeFactoryProvider);
  }

  /**
   * Needs no providers and no factory instance; the caller already holds all four dependencies.
   */
  public static AnimatableAttributeFactory newAnimatableAttributeFactory(
      RenderEvents renderEvents,
      AnimatableColorAttributeFactory colorAttributeFactory,
      AnimatableBlendingAttributeFactory blendingAttributeFactory,
      AnimatableFloatAttributeFactory floatAttributeFactory) {
    return new AnimatableAttributeFactory(
        renderEvents, colorAttributeFactory, blendingAttributeFactory, floatAttributeFactory);
  }
}
