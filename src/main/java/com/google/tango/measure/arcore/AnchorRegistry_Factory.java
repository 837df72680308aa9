/*
 * Supplies AnchorRegistry instances for Dagger. get, provideInstance and newAnchorRegistry each
 * build a new registry, while create returns one shared factory.
 */
package com.google.tango.measure.arcore;

import dagger.internal.Factory;

public final class AnchorRegistry_Factory implements Factory<AnchorRegistry> {
  private static final AnchorRegistry_Factory INSTANCE = new AnchorRegistry_Factory();

  @Override
  public AnchorRegistry get() {
    return provideInstance();
  }

  public static AnchorRegistry provideInstance() {
    return new AnchorRegistry();
  }

  public static AnchorRegistry_Factory create() {
    return INSTANCE;
  }

  public static AnchorRegistry newAnchorRegistry() {
    return new AnchorRegistry();
  }
}
