/*
 * Loads models and textures through one libgdx AssetManager and hands each request back as an
 * AssetLoad that tracks its own lifetime. Each AR frame from RenderEvents drives one
 * assetManager.update() step, which advances queued loads and eventually fires each
 * AssetLoadImpl's loaded callback, completing its MaybeSubject. Each load is registered in the
 * CompositeDisposable from getDisposables(), which also holds the frame subscription, and a load
 * disposed on its own removes itself from that container and unloads its file. Once the manager is
 * disposed, new requests get a load that fails at once.
 */
package com.google.tango.measure.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ModelLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import com.google.tango.measure.state.GdxAppScope;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.util.DelegatedDisposable;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.MaybeSubject;

import javax.inject.Inject;

/** Implementation for {@link MeasureAssetManager}. */
@GdxAppScope
final class MeasureAssetManagerImpl extends DelegatedDisposable implements MeasureAssetManager {
  private static final String TAG = "MeasureAssetManager";

  private final AssetManager assetManager;

  @Inject
  MeasureAssetManagerImpl(AssetManager assetManager, RenderEvents renderEvents) {
    this.assetManager = managedDisposable(assetManager);
    // Calling update() once per AR frame is what makes asynchronous loads progress; without it
    // only blockingGet would finish a load.
    getDisposables().addAll(
        renderEvents.getArFrames().subscribe(frame -> assetManager.update()));
  }

  @Override
  public AssetLoad<Model> loadModel(ModelAsset model) {
    // Models use default ModelParameters; the only field changed is the loaded callback, which
    // load sets.
    return load(model.path, Model.class, new ModelLoader.ModelParameters());
  }

  @Override
  public AssetLoad<Texture> loadTexture(TextureAsset texture) {
    // Copies the enum's wrap and filter settings into the loader parameters, so each texture is
    // sampled as its TextureAsset constant declares.
    TextureLoader.TextureParameter parameters = new TextureLoader.TextureParameter();
    parameters.wrapU = texture.wrapU;
    parameters.wrapV = texture.wrapV;
    parameters.magFilter = texture.magFilter;
    parameters.minFilter = texture.minFilter;

    return load(texture.path, Texture.class, parameters);
  }

  <T> AssetLoad<T> load(String fileName, Class<T> type, AssetLoaderParameters<T> parameters) {
    // A disposed manager must not queue more work on its AssetManager, so the caller gets a load
    // whose Maybe errors immediately.
    if (isDisposed()) {
      return invalidStateLoad();
    }

    // The callback is attached before assetManager.load receives the parameters, because that is
    // how the AssetManager learns whom to notify when the file is ready.
    AssetLoadImpl<T> assetLoad = new AssetLoadImpl<>(assetManager, fileName, type, getDisposables());
    parameters.loadedCallback = assetLoad;
    try {
      assetManager.load(fileName, type, parameters);
      Gdx.app.log(MeasureAssetManagerImpl.TAG, "load " + fileName);
    } catch (Throwable error) {
      // Report a failed load request to the caller through the load subject
      assetLoad.loadSubject.onError(error);
    }
    // The load is registered even when queuing failed, so it sits with the manager's other
    // disposables and its own dispose can remove it from the container.
    getDisposables().add(assetLoad);
    return assetLoad;
  }

  /**
   * Each call builds a fresh error and a load that reports itself as already disposed; dispose
   * does nothing because nothing was queued.
   */
  private static <T> AssetLoad<T> invalidStateLoad() {
    IllegalStateException error = new IllegalStateException("asset manager disposed");
    Maybe<T> certainError = Maybe.error(error);
    return new AssetLoad<T>() {
      @Override
      public Maybe<T> get() {
        return certainError;
      }

      @Override
      public T blockingGet() {
        throw error;
      }

      @Override
      public void dispose() {}

      @Override
      public boolean isDisposed() {
        return true;
      }
    };
  }

  /** Wrapper for AssetManager loading that removes the asset once the caller is disposed. */
  private static final class AssetLoadImpl<T>
      implements AssetLoad<T>, AssetLoaderParameters.LoadedCallback {
    private final AssetManager assetManager;
    private final String fileName;
    private final Class<T> type;
    private final CompositeDisposable container;
    private boolean disposed = false;
    /**
     * Holds the single outcome of this load: a value from finishedLoading, an error from a failed
     * request or lookup, or completion without a value from dispose.
     */
    private final MaybeSubject<T> loadSubject = MaybeSubject.create();

    AssetLoadImpl(
        AssetManager assetManager, String fileName, Class<T> type, CompositeDisposable container) {
      this.assetManager = assetManager;
      this.fileName = fileName;
      this.type = type;
      this.container = container;
    }

    @Override
    public Maybe<T> get() {
      // After dispose, subscribers get an empty Maybe rather than the subject, even if a value had
      // already arrived.
      return disposed ? Maybe.empty() : loadSubject;
    }

    @Override
    public T blockingGet() {
      // If the asset is already loaded but the callback has not yet fired, complete the load
      // directly. Otherwise block until AssetManager finishes, which fires the callback. A load
      // that failed or was disposed is not queued, so the result is null without waiting.
      if (!loadSubject.hasValue() && !loadSubject.hasThrowable() && !loadSubject.hasComplete()) {
        if (assetManager.isLoaded(fileName)) {
          finishedLoading(assetManager, fileName, type);
        } else {
          assetManager.finishLoadingAsset(fileName);
        }
      }
      // getValue returns null when the subject ended with an error or with completion, so callers
      // must handle null.
      return loadSubject.getValue();
    }

    @Override
    public synchronized void finishedLoading(AssetManager assetManager, String fileName, Class type) {
      try {
        T asset = assetManager.get(this.fileName, this.type);
        loadSubject.onSuccess(asset);
      } catch (Throwable throwable) {
        loadSubject.onError(throwable);
      }
    }

    @Override
    public synchronized void dispose() {
      // The flag makes dispose run once, because each AssetManager.load call adds one reference to
      // the file and a second unload would release a reference held by another load of the same
      // file.
      if (!disposed) {
        disposed = true;
        // Completing the subject first ends any waiting subscriber with no value before the asset
        // is released.
        loadSubject.onComplete();
        container.remove(this);
        assetManager.unload(fileName);
        Gdx.app.log(TAG, "unload " + fileName);
      }
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }
}
