/*
 * Dagger factory for AssetManager that holds no state, so create always hands out one shared
 * static instance. Each get builds a fresh AssetManager through GdxAppModule, and any sharing
 * comes from the caller's scoping.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.assets.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdxAppModule_AssetManagerFactory implements Factory<AssetManager> {
  private static final GdxAppModule_AssetManagerFactory INSTANCE =
      new GdxAppModule_AssetManagerFactory();

  @Override
  public AssetManager get() {
    return provideInstance();
  }

  public static AssetManager provideInstance() {
    return proxyAssetManager();
  }

  public static GdxAppModule_AssetManagerFactory create() {
    return INSTANCE;
  }

  /**
   * A null from the module method becomes a NullPointerException with the message below.
   */
  public static AssetManager proxyAssetManager() {
    return Preconditions.checkNotNull(
        GdxAppModule.assetManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
