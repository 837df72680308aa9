package com.google.tango.measure.util;

/** The single value of an event that carries no data, such as a tap or a reset request. */
public enum Unit {
  INSTANCE;

  public static Unit instance() {
    return INSTANCE;
  }
}
