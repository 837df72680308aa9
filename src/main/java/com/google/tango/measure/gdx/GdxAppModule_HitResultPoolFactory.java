/*
 * Stateless Dagger factory for the HitResult pool. create returns a single static instance, while
 * each get calls GdxAppModule.hitResultPool, which builds a new pool.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.utils.Pool;
import com.google.tango.measure.gdx.gadgets.HitResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdxAppModule_HitResultPoolFactory implements Factory<Pool<HitResult>> {
  private static final GdxAppModule_HitResultPoolFactory INSTANCE =
      new GdxAppModule_HitResultPoolFactory();

  @Override
  public Pool<HitResult> get() {
    return provideInstance();
  }

  public static Pool<HitResult> provideInstance() {
    return proxyHitResultPool();
  }

  public static GdxAppModule_HitResultPoolFactory create() {
    return INSTANCE;
  }

  /**
   * A null pool from the module method is turned into a NullPointerException with the given
   * message.
   */
  public static Pool<HitResult> proxyHitResultPool() {
    return Preconditions.checkNotNull(
        GdxAppModule.hitResultPool(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
