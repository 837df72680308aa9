package com.google.android.libraries.gcoreclient.common.api;

/**
 * Interface for objects holding resources that can be released.
 */
public interface GcoreReleasable {

  /**
   * Releases any resources held on to by a result.
   */
  public void release();

}
