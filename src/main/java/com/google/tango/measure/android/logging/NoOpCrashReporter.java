package com.google.tango.measure.android.logging;

import android.content.Context;

/** An empty implementation of {@link CrashReporter}. Does nothing. */
public final class NoOpCrashReporter implements CrashReporter {

  /**
   * Does nothing, so callers may call init and log with no checks.
   */
  @Override
  public void init(Context context) {}

  @Override
  public void log(String message) {}
}
