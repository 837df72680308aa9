package com.google.android.libraries.gcoreclient.common;

import android.content.Intent;

/**
 * An exception carrying an {@link Intent} that can be used to surface UI through which the user
 * can resolve the problem.
 */

public class GcoreUserRecoverableException extends Exception {
  /** The Intent that will surface UI to the user, if needed. */
  private final Intent mIntent;


  /**
   * Construct the user recoverable exception object with an intent that will surface UI to the user
   * when needed.
   *
   * @param message the message to include in this exception.
   * @param intent the intent that will surface UI to the user.
   */
  public GcoreUserRecoverableException(String message, Intent intent) {
    super(message);
    // Kept by reference, not copied; changes the caller makes to this Intent later show up in
    // every later getIntent copy.
    mIntent = intent;
  }


  /**
   * Construct the user recoverable exception object with an intent that will surface UI to the user
   * when needed.
   *
   * @param message the message to include in this exception.
   * @param intent the intent that will surface UI to the user.
   * @param cause the cause of this exception.
   */
  public GcoreUserRecoverableException(String message, Intent intent, Throwable cause) {
    super(message, cause);
    mIntent = intent;
  }

  /** Returns a copy of the Intent specifying the UI for the user to resolve the exception. */
  public Intent getIntent() {
    // A new copy is made on every call, so callers can add flags or extras without changing the
    // stored Intent.
    return new Intent(mIntent);
  }
}
