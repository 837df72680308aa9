/*
 * Turns click and layout-change callbacks of a View into RxJava Observables. Each Observable
 * installs its listener when first subscribed and, through share(), later subscribers reuse that
 * one listener; when the last subscriber leaves, the disposable removes the listener again.
 */
package com.google.tango.measure.android.ui;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;

/**
 * Static methods for creating Observables from View interface events.
 */
public final class ViewObservables {
  private ViewObservables() {
    throw new UnsupportedOperationException("no instances");
  }

  public static Observable<View> clicks(View view) {
    return Observable.<View>create(
            emitter -> {
              view.setOnClickListener(v -> emitter.onNext(v));
              emitter.setDisposable(Disposables.fromAction(() -> view.setOnClickListener(null)));
            })
        .share();
  }

  public static Observable<View> layouts(View view) {
    return Observable.<View>create(
            emitter -> {
              View.OnLayoutChangeListener listener =
                  (view2, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    emitter.onNext(view2);
                  };
              // addOnLayoutChangeListener adds alongside any other layout listeners, and removal
              // by this same instance leaves those others in place.
              view.addOnLayoutChangeListener(listener);
              emitter.setDisposable(
                  Disposables.fromAction(() -> view.removeOnLayoutChangeListener(listener)));
            })
        .share();
  }
}
