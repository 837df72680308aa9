/*
 * Dagger factory for ArUberShader.Factory, which has no dependencies. create() returns one shared
 * stateless instance, while get(), provideInstance() and newFactory() each build a new
 * ArUberShader.Factory on every call.
 */
package com.google.tango.measure.shader;

import dagger.internal.Factory;

public final class ArUberShader_Factory_Factory implements Factory<ArUberShader.Factory> {
  private static final ArUberShader_Factory_Factory INSTANCE = new ArUberShader_Factory_Factory();

  @Override
  public ArUberShader.Factory get() {
    return provideInstance();
  }

  public static ArUberShader.Factory provideInstance() {
    return new ArUberShader.Factory();
  }

  public static ArUberShader_Factory_Factory create() {
    return INSTANCE;
  }

  public static ArUberShader.Factory newFactory() {
    return new ArUberShader.Factory();
  }
}
