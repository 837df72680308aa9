/*
 * Dagger factory for PolygonTriangulator, which has no dependencies. create() returns one shared
 * stateless instance, while get(), provideInstance() and newPolygonTriangulator() each build a new
 * triangulator on every call.
 */
package com.google.tango.measure.util;

import dagger.internal.Factory;

public final class PolygonTriangulator_Factory implements Factory<PolygonTriangulator> {
  private static final PolygonTriangulator_Factory INSTANCE = new PolygonTriangulator_Factory();

  @Override
  public PolygonTriangulator get() {
    return provideInstance();
  }

  public static PolygonTriangulator provideInstance() {
    return new PolygonTriangulator();
  }

  public static PolygonTriangulator_Factory create() {
    return INSTANCE;
  }

  public static PolygonTriangulator newPolygonTriangulator() {
    return new PolygonTriangulator();
  }
}
