package com.google.android.libraries.gcoreclient.common.api;

/**
 * The result of a request, carrying its status.
 */
public interface GcoreResult {
  /**
   * Returns the status of the processed request.
   */
  public GcoreStatus getStatus();


}
