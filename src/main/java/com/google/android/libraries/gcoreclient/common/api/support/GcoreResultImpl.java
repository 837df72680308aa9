/*
 * Wraps a GMS Result so it can be handed out as a GcoreResult. getStatus converts the status on
 * first request and caches it, so later calls return the same wrapper object. unwrap returns the
 * original result.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.libraries.gcoreclient.common.api.GcoreReleasable;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreStatus;

/**
 * GcoreResult implementation wrapping a GMS {@link Result}.
 *
 *
 */
public class GcoreResultImpl implements GcoreResult, GcoreReleasable {
  private final Result result;

  private GcoreStatusImpl gcoreStatus;

  public GcoreResultImpl(Result result){
    this.result = result;
  }

  public GcoreStatus getStatus() {
    // The wrapped result is fixed at construction, so the cached status never needs refreshing.
    if (gcoreStatus == null) {
      gcoreStatus = new GcoreStatusImpl(result.getStatus());
    }
    return gcoreStatus;
  }

  /**
   * Gets the wrapped result for unwrapping by inner clients.
   */
  public Result unwrap() {
    return result;
  }

  public void release() {
    // Results that are not Releasable are skipped, so release does nothing for them.
    if (result instanceof Releasable) {
      ((Releasable) result).release();
    }
  }

}
