package com.google.android.libraries.gcoreclient.common.api;

/**
 * Common status codes that are returned by GCORE operations.
 */
public interface GcoreCommonStatusCodes {
  /** Gets the code returned when the operation was successful. */
  public int getSuccessStatusCode();


  /** Gets the code returned when the operation failed. */
  public int getErrorStatusCode();


  /**
   * Gets the code returned when the operation timed out before the client got a response from
   * GCORE services.
   */
  public int getTimeoutStatusCode();


  /** Gets the code returned when a network error occurred. */
  public int getNetworkErrorStatusCode();


}
