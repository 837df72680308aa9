/*
 * Contract for a per-session render loop: resize on surface changes, render once per frame, and
 * release everything through Disposable.
 */
package com.google.tango.measure.gdx;

import io.reactivex.disposables.Disposable;

public interface GdxAppSession extends Disposable {
  void resize(int width, int height);

  void render();
}
