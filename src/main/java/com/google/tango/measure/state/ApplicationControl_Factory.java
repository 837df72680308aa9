/*
 * Builds ApplicationControl objects for a Dagger Factory, and each call to get, provideInstance or
 * newApplicationControl constructs a new one.
 */
package com.google.tango.measure.state;

import dagger.internal.Factory;

public final class ApplicationControl_Factory implements Factory<ApplicationControl> {
  /**
   * The factory holds no state, so create hands every caller this one shared factory.
   */
  private static final ApplicationControl_Factory INSTANCE = new ApplicationControl_Factory();

  @Override
  public ApplicationControl get() {
    return provideInstance();
  }

  public static ApplicationControl provideInstance() {
    return new ApplicationControl();
  }

  public static ApplicationControl_Factory create() {
    return INSTANCE;
  }

  public static ApplicationControl newApplicationControl() {
    return new ApplicationControl();
  }
}
