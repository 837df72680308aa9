package com.google.tango.measure.plane;

import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.google.tango.measure.ar.ArPlane;

import io.reactivex.disposables.Disposable;

/** Rendering class for interacting with an ArPlane in AR. */
interface Surface extends RenderableProvider, Disposable {
  /** Create a {@link Surface} instance for an {@link ArPlane}. */
  interface Factory {
    /**
     * Called once per plane; the returned surface is owned and disposed by the caller.
     */
    Surface create(ArPlane plane);
  }

  /**
   * Each state selects a colour, dot size and spotlight radius in SurfaceVisualizer.
   */
  enum State {
    PLANE_FINDING,
    FOCUSED,
    UNFOCUSED,
    SELECTED,
    UNSELECTED,
  }

  /** Returns the subject {@link ArPlane}. */
  ArPlane getPlane();

  /** Returns the surface visual state. */
  State getState();

  /** Updates the surface visual state. */
  void setState(State state);

  /** Adds a {@link Disposable} to be disposed of by the surface. */
  void addDisposable(Disposable disposable);
}
