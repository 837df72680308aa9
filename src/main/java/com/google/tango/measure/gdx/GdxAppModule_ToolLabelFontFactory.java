/*
 * Supplies the BitmapFont used for tool labels to the injector: get() asks the UiConfig provider
 * for a config on every call and hands it to GdxAppModule.toolLabelFont, so no font is cached
 * here.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdxAppModule_ToolLabelFontFactory implements Factory<BitmapFont> {
  private final Provider<UiConfig> uiConfigProvider;

  public GdxAppModule_ToolLabelFontFactory(Provider<UiConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public BitmapFont get() {
    return provideInstance(uiConfigProvider);
  }

  public static BitmapFont provideInstance(Provider<UiConfig> uiConfigProvider) {
    return proxyToolLabelFont(uiConfigProvider.get());
  }

  public static GdxAppModule_ToolLabelFontFactory create(Provider<UiConfig> uiConfigProvider) {
    return new GdxAppModule_ToolLabelFontFactory(uiConfigProvider);
  }

  public static BitmapFont proxyToolLabelFont(UiConfig uiConfig) {
    // A null font from the module method is rejected with a NullPointerException carrying this
    // message instead of being injected.
    return Preconditions.checkNotNull(GdxAppModule.toolLabelFont(uiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
