/*
 * Builds MeasureAssetManagerImpl for Dagger: get() pulls an AssetManager and a RenderEvents from
 * their providers and passes them to the constructor. The static create wraps the two providers in
 * a factory, and newMeasureAssetManagerImpl constructs directly from ready instances.
 */
package com.google.tango.measure.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasureAssetManagerImpl_Factory
    implements Factory<MeasureAssetManagerImpl> {
  private final Provider<AssetManager> assetManagerProvider;
  private final Provider<RenderEvents> renderEventsProvider;

  public MeasureAssetManagerImpl_Factory(
      Provider<AssetManager> assetManagerProvider, Provider<RenderEvents> renderEventsProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.renderEventsProvider = renderEventsProvider;
  }

  /**
   * Providers are read on every call, so each call constructs a new manager with freshly provided
   * dependencies.
   */
  @Override
  public MeasureAssetManagerImpl get() {
    return provideInstance(assetManagerProvider, renderEventsProvider);
  }

  public static MeasureAssetManagerImpl provideInstance(
      Provider<AssetManager> assetManagerProvider, Provider<RenderEvents> renderEventsProvider) {
    return new MeasureAssetManagerImpl(assetManagerProvider.get(), renderEventsProvider.get());
  }

  public static MeasureAssetManagerImpl_Factory create(
      Provider<AssetManager> assetManagerProvider, Provider<RenderEvents> renderEventsProvider) {
    return new MeasureAssetManagerImpl_Factory(assetManagerProvider, renderEventsProvider);
  }

  public static MeasureAssetManagerImpl newMeasureAssetManagerImpl(
      AssetManager assetManager, RenderEvents renderEvents) {
    return new MeasureAssetManagerImpl(assetManager, renderEvents);
  }
}
