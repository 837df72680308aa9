/*
 * Dagger factory for the subtitle BitmapFont that keeps a UiConfig provider, so create returns a
 * new factory each call. Each get resolves UiConfig and passes it to GdxAppModule.subtitleFont,
 * which rasterizes a new font.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdxAppModule_SubtitleFontFactory implements Factory<BitmapFont> {
  private final Provider<UiConfig> uiConfigProvider;

  public GdxAppModule_SubtitleFontFactory(Provider<UiConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public BitmapFont get() {
    return provideInstance(uiConfigProvider);
  }

  public static BitmapFont provideInstance(Provider<UiConfig> uiConfigProvider) {
    // UiConfig is fetched on each get, so the font uses the configuration current at that moment.
    return proxySubtitleFont(uiConfigProvider.get());
  }

  public static GdxAppModule_SubtitleFontFactory create(Provider<UiConfig> uiConfigProvider) {
    return new GdxAppModule_SubtitleFontFactory(uiConfigProvider);
  }

  /**
   * A null font from the module method is turned into a NullPointerException with the given
   * message.
   */
  public static BitmapFont proxySubtitleFont(UiConfig uiConfig) {
    return Preconditions.checkNotNull(
        GdxAppModule.subtitleFont(uiConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
