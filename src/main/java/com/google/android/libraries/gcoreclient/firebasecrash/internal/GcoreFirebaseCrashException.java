/*
 * Unchecked exception type for this library; GcoreFirebaseCrashGetter throws it when given an
 * object that lacks the internal interface.
 */
package com.google.android.libraries.gcoreclient.firebasecrash.internal;

/** Exceptions thrown by the {@code gcoreclient.firebasecrash} library. */
public class GcoreFirebaseCrashException extends RuntimeException {
  public GcoreFirebaseCrashException() {
    super();
  }

  public GcoreFirebaseCrashException(String message) {
    super(message);
  }

  public GcoreFirebaseCrashException(String message, Throwable cause) {
    super(message, cause);
  }

  public GcoreFirebaseCrashException(Throwable cause) {
    super(cause);
  }

  /**
   * Protected so that only subclasses can turn off suppression or stack-trace capture, through
   * RuntimeException's four-argument constructor.
   */
  protected GcoreFirebaseCrashException(
      String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
