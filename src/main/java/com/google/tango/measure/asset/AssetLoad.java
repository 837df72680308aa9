package com.google.tango.measure.asset;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

/**
 * Wraps an asset that is being loaded.
 *
 * @param <T> type of asset being loaded.
 */
public interface AssetLoad<T> extends Disposable {
  /**
   * Emits the loaded asset or the load error, and completes empty once the load is disposed.
   */
  Maybe<T> get();

  T blockingGet();
}
