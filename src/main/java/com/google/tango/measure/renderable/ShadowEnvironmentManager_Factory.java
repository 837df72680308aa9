/*
 * Supplies ShadowEnvironmentManager objects through the Dagger Factory interface: create always
 * returns one shared factory, while every get, provideInstance or newShadowEnvironmentManager call
 * builds a separate manager that owns its own shadow batch and light.
 */
package com.google.tango.measure.renderable;

import dagger.internal.Factory;

public final class ShadowEnvironmentManager_Factory implements Factory<ShadowEnvironmentManager> {
  private static final ShadowEnvironmentManager_Factory INSTANCE =
      new ShadowEnvironmentManager_Factory();

  @Override
  public ShadowEnvironmentManager get() {
    return provideInstance();
  }

  public static ShadowEnvironmentManager provideInstance() {
    return new ShadowEnvironmentManager();
  }

  public static ShadowEnvironmentManager_Factory create() {
    return INSTANCE;
  }

  public static ShadowEnvironmentManager newShadowEnvironmentManager() {
    return new ShadowEnvironmentManager();
  }
}
