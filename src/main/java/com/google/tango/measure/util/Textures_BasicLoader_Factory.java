/*
 * Dagger factory for Textures.BasicLoader; get and both static methods build a new loader on every
 * call.
 */
package com.google.tango.measure.util;

import dagger.internal.Factory;

public final class Textures_BasicLoader_Factory implements Factory<Textures.BasicLoader> {
  /**
   * The factory keeps no state, so create hands this one instance to every caller.
   */
  private static final Textures_BasicLoader_Factory INSTANCE =
      new Textures_BasicLoader_Factory();

  @Override
  public Textures.BasicLoader get() {
    return provideInstance();
  }

  public static Textures.BasicLoader provideInstance() {
    return new Textures.BasicLoader();
  }

  public static Textures_BasicLoader_Factory create() {
    return INSTANCE;
  }

  public static Textures.BasicLoader newBasicLoader() {
    return new Textures.BasicLoader();
  }
}
