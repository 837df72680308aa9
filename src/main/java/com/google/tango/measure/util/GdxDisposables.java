package com.google.tango.measure.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** Utility methods for interacting with libGDX's {@link com.badlogic.gdx.utils.Disposable}. */
public final class GdxDisposables {
  private GdxDisposables() {
    throw new UnsupportedOperationException("no instances");
  }

  /**
   * Converts a {@link com.badlogic.gdx.utils.Disposable} to an RxJava {@link
   * io.reactivex.disposables.Disposable}.
   */
  public static Disposable rxDisposable(com.badlogic.gdx.utils.Disposable disposable) {
    // The action runs on the first dispose() only, so the libGDX object is disposed at most once.
    return Disposables.fromAction(disposable::dispose);
  }
}
