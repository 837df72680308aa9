/*
 * Builds CursorController for Dagger; with no dependencies, one shared factory instance serves
 * every create() call, while each get() still constructs a new controller.
 */
package com.google.tango.measure.cursor;

import dagger.internal.Factory;

public final class CursorController_Factory implements Factory<CursorController> {
  private static final CursorController_Factory INSTANCE = new CursorController_Factory();

  @Override
  public CursorController get() {
    return provideInstance();
  }

  public static CursorController provideInstance() {
    return new CursorController();
  }

  public static CursorController_Factory create() {
    return INSTANCE;
  }

  public static CursorController newCursorController() {
    return new CursorController();
  }
}
