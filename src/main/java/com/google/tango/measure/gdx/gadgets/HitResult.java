package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Pool;

/** Pooled hit result holding a hit position; returns itself to its pool on free. */
public class HitResult {

  final Vector3 hitPosition = new Vector3();
  private final Pool<HitResult> sourcePool;

  /**
   * The constructor is private so that every instance is bound to the pool that created it.
   */
  private HitResult(Pool<HitResult> sourcePool) {
    this.sourcePool = sourcePool;
  }

  /**
   * Pool.free does not clear hitPosition here, so set it before each use.
   */
  final void free() {
    sourcePool.free(this);
  }

  public static Pool<HitResult> createPool() {
    return new Pool<HitResult>() {
      @Override
      protected HitResult newObject() {
        return new HitResult(this);
      }
    };
  }

}
