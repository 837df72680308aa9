package com.google.android.libraries.gcoreclient.common;

/**
 * Exception that is thrown when the Google Play Services application package is not available.
 * The reason is given by {@link #errorCode}.
 */
public class GcoreGooglePlayServicesNotAvailableException extends Exception {
  /**
   * Set by every constructor and never checked, so any int, including unfamiliar codes, is carried
   * as given.
   */
  public final int errorCode;

  public GcoreGooglePlayServicesNotAvailableException(int errorCode) {
    super();
    this.errorCode = errorCode;
  }

  public GcoreGooglePlayServicesNotAvailableException(int errorCode, Throwable throwable) {
    super(throwable);
    this.errorCode = errorCode;
  }

  public GcoreGooglePlayServicesNotAvailableException(
      int errorCode, String message, Throwable throwable) {
    super(message, throwable);
    this.errorCode = errorCode;
  }
}
