/*
 * Dagger factory for the title BitmapFont that stores a UiConfig provider, so create makes a new
 * factory each time. Each get resolves UiConfig and hands it to GdxAppModule.titleFont, which
 * rasterizes a new font.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdxAppModule_TitleFontFactory implements Factory<BitmapFont> {
  private final Provider<UiConfig> uiConfigProvider;

  public GdxAppModule_TitleFontFactory(Provider<UiConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public BitmapFont get() {
    return provideInstance(uiConfigProvider);
  }

  public static BitmapFont provideInstance(Provider<UiConfig> uiConfigProvider) {
    // UiConfig is resolved on each call rather than captured once at construction.
    return proxyTitleFont(uiConfigProvider.get());
  }

  public static GdxAppModule_TitleFontFactory create(Provider<UiConfig> uiConfigProvider) {
    return new GdxAppModule_TitleFontFactory(uiConfigProvider);
  }

  /**
   * Rejects a null font from the module method by throwing a NullPointerException with this
   * message.
   */
  public static BitmapFont proxyTitleFont(UiConfig uiConfig) {
    return Preconditions.checkNotNull(
        GdxAppModule.titleFont(uiConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
