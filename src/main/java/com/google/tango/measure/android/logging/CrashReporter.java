package com.google.tango.measure.android.logging;

import android.content.Context;

/**
 * Simple interface that provides an injectable crash reporting capability.
 */
public interface CrashReporter {
  /**
   * Sets up the reporting backend using the given context.
   */
  void init(Context context);

  /**
   * Adds a message to the crash log.
   */
  void log(String s);
}
