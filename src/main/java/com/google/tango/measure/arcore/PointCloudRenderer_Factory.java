/*
 * Dagger factory that builds PointCloudRenderer from providers of its two dependencies. get()
 * delegates to provideInstance, which pulls a Meshes.Factory and an AnimatableAttributeFactory
 * from the providers and constructs a new renderer on every call; create only wraps the providers,
 * and newPointCloudRenderer skips them when both dependencies are already at hand.
 */
package com.google.tango.measure.arcore;

import com.google.tango.measure.shader.AnimatableAttributeFactory;
import com.google.tango.measure.util.Meshes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointCloudRenderer_Factory implements Factory<PointCloudRenderer> {
  private final Provider<Meshes.Factory> meshFactoryProvider;

  private final Provider<AnimatableAttributeFactory> attributeFactoryProvider;

  public PointCloudRenderer_Factory(
      Provider<Meshes.Factory> meshFactoryProvider,
      Provider<AnimatableAttributeFactory> attributeFactoryProvider) {
    this.meshFactoryProvider = meshFactoryProvider;
    this.attributeFactoryProvider = attributeFactoryProvider;
  }

  @Override
  public PointCloudRenderer get() {
    return provideInstance(meshFactoryProvider, attributeFactoryProvider);
  }

  public static PointCloudRenderer provideInstance(
      Provider<Meshes.Factory> meshFactoryProvider,
      Provider<AnimatableAttributeFactory> attributeFactoryProvider) {
    // This factory keeps no instance, so two calls yield two separate renderers.
    return new PointCloudRenderer(meshFactoryProvider.get(), attributeFactoryProvider.get());
  }

  public static PointCloudRenderer_Factory create(
      Provider<Meshes.Factory> meshFactoryProvider,
      Provider<AnimatableAttributeFactory> attributeFactoryProvider) {
    return new PointCloudRenderer_Factory(meshFactoryProvider, attributeFactoryProvider);
  }

  public static PointCloudRenderer newPointCloudRenderer(
      Meshes.Factory meshFactory, AnimatableAttributeFactory attributeFactory) {
    return new PointCloudRenderer(meshFactory, attributeFactory);
  }
}
