/*
 * Factory for the @Named("io") scheduler. It uses the same get, provideInstance and proxy chain as
 * the other module factories, and the same null check on AndroidAppModule.io.
 */
package com.google.tango.measure.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AndroidAppModule_IoFactory implements Factory<Scheduler> {
  /**
   * It needs no dependencies and holds no state, so create always returns this one instance.
   */
  private static final AndroidAppModule_IoFactory INSTANCE =
      new AndroidAppModule_IoFactory();

  @Override
  public Scheduler get() {
    return provideInstance();
  }

  public static Scheduler provideInstance() {
    return proxyIo();
  }

  public static AndroidAppModule_IoFactory create() {
    return INSTANCE;
  }

  public static Scheduler proxyIo() {
    return Preconditions.checkNotNull(
        AndroidAppModule.io(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
