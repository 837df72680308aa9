/*
 * Supplies RenderEvents to Dagger. The shared, stateless INSTANCE serves as the factory. get,
 * provideInstance and newRenderEvents each construct a fresh RenderEvents, which needs no
 * dependencies.
 */
package com.google.tango.measure.state;

import dagger.internal.Factory;

public final class RenderEvents_Factory implements Factory<RenderEvents> {
  private static final RenderEvents_Factory INSTANCE = new RenderEvents_Factory();

  @Override
  public RenderEvents get() {
    return provideInstance();
  }

  public static RenderEvents provideInstance() {
    return new RenderEvents();
  }

  public static RenderEvents_Factory create() {
    return INSTANCE;
  }

  public static RenderEvents newRenderEvents() {
    return new RenderEvents();
  }
}
