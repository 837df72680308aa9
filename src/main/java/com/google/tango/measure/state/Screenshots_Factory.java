/*
 * Supplies Screenshots to Dagger. The shared, stateless INSTANCE serves as the factory. get,
 * provideInstance and newScreenshots each construct a fresh Screenshots, which needs no
 * dependencies.
 */
package com.google.tango.measure.state;

import dagger.internal.Factory;

public final class Screenshots_Factory implements Factory<Screenshots> {
  private static final Screenshots_Factory INSTANCE = new Screenshots_Factory();

  @Override
  public Screenshots get() {
    return provideInstance();
  }

  public static Screenshots provideInstance() {
    return new Screenshots();
  }

  public static Screenshots_Factory create() {
    return INSTANCE;
  }

  public static Screenshots newScreenshots() {
    return new Screenshots();
  }
}
