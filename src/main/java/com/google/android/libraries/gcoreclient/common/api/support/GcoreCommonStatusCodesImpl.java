/*
 * Supplies the common status codes as fixed integer constants, so each getter returns the same
 * value on every call and no state is kept.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.libraries.gcoreclient.common.api.GcoreCommonStatusCodes;

/**
 * Gcore Common Status Codes for the GMS SDK world.
 *
 *
 */
public final class GcoreCommonStatusCodesImpl implements GcoreCommonStatusCodes{
  public int getSuccessStatusCode() {
    return 0;
  }


  public int getErrorStatusCode() {
    return 13;
  }


  public int getTimeoutStatusCode() {
    return 15;
  }


  public int getNetworkErrorStatusCode() {
    return 7;
  }
}
