package com.google.tango.measure.asset;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;

import io.reactivex.disposables.Disposable;

/**
 * Facade to libgdx AssetManager for better asset tracking and safer disposal.
 */
public interface MeasureAssetManager extends Disposable {
  /**
   * Each call returns its own load, and disposing that load unloads the asset.
   */
  AssetLoad<Model> loadModel(ModelAsset model);
  AssetLoad<Texture> loadTexture(TextureAsset texture);
}
