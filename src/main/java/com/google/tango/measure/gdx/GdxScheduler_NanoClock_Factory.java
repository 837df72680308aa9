/*
 * Supplies NanoClock instances; the factory holds no state, so create() hands out one shared
 * INSTANCE.
 */
package com.google.tango.measure.gdx;

import dagger.internal.Factory;

public final class GdxScheduler_NanoClock_Factory implements Factory<GdxScheduler.NanoClock> {
  private static final GdxScheduler_NanoClock_Factory INSTANCE =
      new GdxScheduler_NanoClock_Factory();

  @Override
  public GdxScheduler.NanoClock get() {
    return provideInstance();
  }

  /**
   * A new NanoClock on each call costs little, since it has no fields.
   */
  public static GdxScheduler.NanoClock provideInstance() {
    return new GdxScheduler.NanoClock();
  }

  public static GdxScheduler_NanoClock_Factory create() {
    return INSTANCE;
  }

  public static GdxScheduler.NanoClock newNanoClock() {
    return new GdxScheduler.NanoClock();
  }
}
