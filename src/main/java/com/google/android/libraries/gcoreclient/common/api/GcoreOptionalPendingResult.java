package com.google.android.libraries.gcoreclient.common.api;

/**
 * A pending result whose operation may already have completed.
 */
public interface GcoreOptionalPendingResult<GR extends GcoreResult> 
    extends GcorePendingResult<GR> {

  /**
   * Returns if the operation has completed.
   */
  public boolean isDone();


  /**
   * Returns result if the operation has completed.
   */
  public GR get();
}
