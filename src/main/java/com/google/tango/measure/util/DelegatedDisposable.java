/*
 * Base for objects that own resources: subclasses register RxJava or libGDX disposables through
 * managedDisposable, and one dispose call releases all of them through a shared
 * CompositeDisposable.
 */
package com.google.tango.measure.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Object that delegates disposing to a composite disposable of managed disposables. */
public abstract class DelegatedDisposable implements Disposable {

  private final CompositeDisposable disposables = new CompositeDisposable();

  protected final CompositeDisposable getDisposables() {
    return disposables;
  }

  protected final <D extends Disposable> D managedDisposable(D disposable) {
    // Returns the argument so a resource can be created and registered in one expression; anything
    // added after disposal is disposed at once by CompositeDisposable.
    disposables.add(disposable);
    return disposable;
  }

  protected final <D extends com.badlogic.gdx.utils.Disposable> D managedDisposable(D disposable) {
    // libGDX resources are wrapped, so disposing the composite calls their own dispose method.
    disposables.add(GdxDisposables.rxDisposable(disposable));
    return disposable;
  }

  @Override
  public final void dispose() {
    disposables.dispose();
  }

  @Override
  public final boolean isDisposed() {
    return disposables.isDisposed();
  }
}
