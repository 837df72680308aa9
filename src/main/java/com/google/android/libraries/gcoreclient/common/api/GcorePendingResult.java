package com.google.android.libraries.gcoreclient.common.api;

import java.util.concurrent.TimeUnit;

/**
 * The pending result of a request.
 */
public interface GcorePendingResult<GR extends GcoreResult> {
  /**
   * Block until this task completes.
   */
  public GR await();


  /**
   * Block for certain amount of time until this task completes.
   */
  public GR await(long duration, TimeUnit units);


  /**
   * Cancel this pending task.
   */
  public void cancel();


  /**
   * Sets a callback for when this task completes.
   */
  public void setResultCallback(GcoreResultCallback<GR> callback);


  /**
   * Sets a callback for when this task completes and also specifies a timeout.
   */
  public void setResultCallback(
      GcoreResultCallback<GR> callback, long duration, TimeUnit units);


}
