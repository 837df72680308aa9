/*
 * Builds Toolbox instances for Dagger's Factory contract from four providers, one per constructor
 * argument. get() delegates to the static provideInstance, create() wraps given providers in a new
 * factory, and newToolbox calls the constructor with values that are already resolved.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Toolbox_Factory implements Factory<Toolbox> {
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<MeasureAssetManager> assetManagerProvider;

  private final Provider<UiConfig> uiConfigProvider;

  /**
   * Supplies the BitmapFont that is passed as the fourth Toolbox constructor argument.
   */
  private final Provider<BitmapFont> toolLabelFontProvider;

  public Toolbox_Factory(
      Provider<ApplicationControl> appControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<UiConfig> uiConfigProvider,
      Provider<BitmapFont> toolLabelFontProvider) {
    this.appControlProvider = appControlProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.toolLabelFontProvider = toolLabelFontProvider;
  }

  /**
   * Each call resolves all four providers again and constructs a new Toolbox, so two calls give
   * two separate Toolbox objects.
   */
  @Override
  public Toolbox get() {
    return provideInstance(
        appControlProvider, assetManagerProvider, uiConfigProvider, toolLabelFontProvider);
  }

  /**
   * Resolves the providers in constructor-argument order: application control, asset manager, UI
   * config, then the label font.
   */
  public static Toolbox provideInstance(
      Provider<ApplicationControl> appControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<UiConfig> uiConfigProvider,
      Provider<BitmapFont> toolLabelFontProvider) {
    return new Toolbox(
        appControlProvider.get(),
        assetManagerProvider.get(),
        uiConfigProvider.get(),
        toolLabelFontProvider.get());
  }

  public static Toolbox_Factory create(
      Provider<ApplicationControl> appControlProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<UiConfig> uiConfigProvider,
      Provider<BitmapFont> toolLabelFontProvider) {
    return new Toolbox_Factory(
        appControlProvider, assetManagerProvider, uiConfigProvider, toolLabelFontProvider);
  }

  public static Toolbox newToolbox(
      ApplicationControl appControl,
      MeasureAssetManager assetManager,
      UiConfig uiConfig,
      BitmapFont toolLabelFont) {
    return new Toolbox(appControl, assetManager, uiConfig, toolLabelFont);
  }
}
