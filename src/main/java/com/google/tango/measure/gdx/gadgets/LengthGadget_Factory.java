/*
 * Creates length gadgets from providers of application control, the asset manager and UI config.
 * get() delegates to provideInstance, which resolves all three providers on each call and
 * constructs a new gadget, so a shared instance depends on provider scoping. create only stores
 * the providers. newLengthGadget builds a gadget from values the caller already has in hand.
 */
package com.google.tango.measure.gdx.gadgets;

import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LengthGadget_Factory implements Factory<LengthGadget> {
  private final Provider<ApplicationControl> applicationControlProvider;

  private final Provider<MeasureAssetManager> assetManagerProvider;

  private final Provider<UiConfig> uiConfigProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public LengthGadget_Factory(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<UiConfig> uiConfigProvider) {
    this.applicationControlProvider = applicationControlProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public LengthGadget get() {
    return provideInstance(applicationControlProvider, assetManagerProvider, uiConfigProvider);
  }

  /**
   * Resolves providers in constructor argument order: application control, asset manager, UI
   * config.
   */
  public static LengthGadget provideInstance(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<UiConfig> uiConfigProvider) {
    return new LengthGadget(
        applicationControlProvider.get(), assetManagerProvider.get(), uiConfigProvider.get());
  }

  public static LengthGadget_Factory create(
      Provider<ApplicationControl> applicationControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<UiConfig> uiConfigProvider) {
    return new LengthGadget_Factory(
        applicationControlProvider, assetManagerProvider, uiConfigProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies each dependency.
   */
  public static LengthGadget newLengthGadget(
      ApplicationControl applicationControl,
      MeasureAssetManager assetManager,
      UiConfig uiConfig) {
    return new LengthGadget(applicationControl, assetManager, uiConfig);
  }
}
