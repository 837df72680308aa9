/*
 * Tells Dagger to satisfy MeasureAssetManager injections with the MeasureAssetManagerImpl
 * instance.
 */
package com.google.tango.measure.asset;

import dagger.Binds;

/** Binds the {@link MeasureAssetManager}. */
@dagger.Module
public abstract class AssetModule {
  @Binds
  abstract MeasureAssetManager measureAssetManager(MeasureAssetManagerImpl assetManager);
}
