/*
 * Supplies HeightGadget instances to Dagger from four providers: application control, asset
 * manager, render events and UI configuration. get() delegates to provideInstance(), which pulls
 * one value from each provider and passes them straight to the constructor. Unlike the controller
 * factory, no member-injection step follows construction. newHeightGadget() builds from values the
 * caller has already resolved.
 */
package com.google.tango.measure.gdx.gadgets;

import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeightGadget_Factory implements Factory<HeightGadget> {
  private final Provider<ApplicationControl> applicationControlProvider;

  private final Provider<MeasureAssetManager> assetManagerProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<UiConfig> uiConfigProvider;

  /**
   * Keeps the providers unresolved, so the asset manager and the other dependencies are only
   * requested when get() runs.
   */
  public HeightGadget_Factory(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<UiConfig> uiConfigProvider) {
    this.applicationControlProvider = applicationControlProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.renderEventsProvider = renderEventsProvider;
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override 
  public HeightGadget get() {
    // Each call constructs a new HeightGadget, because this factory caches no instance.
    return provideInstance(applicationControlProvider, assetManagerProvider, renderEventsProvider, uiConfigProvider);
  }

  public static HeightGadget provideInstance(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<UiConfig> uiConfigProvider) {
    // Argument order must match the HeightGadget constructor: application control, asset manager,
    // render events, then UI config.
    return new HeightGadget(applicationControlProvider.get(), assetManagerProvider.get(), renderEventsProvider.get(), uiConfigProvider.get());
  }

  public static HeightGadget_Factory create(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<UiConfig> uiConfigProvider) {
    return new HeightGadget_Factory(applicationControlProvider, assetManagerProvider, renderEventsProvider, uiConfigProvider);
  }

  public static HeightGadget newHeightGadget(ApplicationControl applicationControl,
      MeasureAssetManager assetManager, RenderEvents renderEvents, UiConfig uiConfig) {
    return new HeightGadget(applicationControl, assetManager, renderEvents, uiConfig);
  }
}
