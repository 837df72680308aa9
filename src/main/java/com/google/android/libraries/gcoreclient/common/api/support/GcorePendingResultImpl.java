/*
 * Adapts a GMS PendingResult to the GcorePendingResult interface by forwarding every call to the
 * wrapped pending result. Each GMS Result it yields goes through the supplied ResultWrapper to
 * become the Gcore result type. This happens for the blocking await calls and, through a delegate,
 * for callbacks. Cancellation is passed straight through.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.libraries.gcoreclient.common.api.GcorePendingResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreResultCallback;

import java.util.concurrent.TimeUnit;

/**
 * Gcore Pending Result for the GMS SDK world.
 *
 *
 */
public class GcorePendingResultImpl<GR extends GcoreResult, R extends Result>
  implements GcorePendingResult<GR> {

  private final PendingResult<R> pendingResult;
  private final ResultWrapper<GR, R> resultWrapper;

  public GcorePendingResultImpl(PendingResult<R> pendingResult,  ResultWrapper<GR, R> wrapper) {
    this.pendingResult = pendingResult;
    this.resultWrapper = wrapper;
  }


  public GR await() {
    return resultWrapper.wrap(pendingResult.await());
  }


  /**
   * The timed await still sends whatever GMS result comes back through the wrapper. What that
   * result holds when time runs out is up to the GMS PendingResult.
   */
  public GR await(long duration, TimeUnit units) {
    return resultWrapper.wrap(pendingResult.await(duration, units));
  }


  public void cancel() {
    pendingResult.cancel();
  }


  public void setResultCallback(GcoreResultCallback<GR> callback) {
    // A new delegate is built around the callback and the same resultWrapper on each call, so
    // callbacks and await share one conversion path.
    pendingResult.setResultCallback(new GcoreResultCallbackDelegate<GR, R>(callback, resultWrapper));
  }


  public void setResultCallback(
      GcoreResultCallback<GR> callback, long duration, TimeUnit units) {
    pendingResult.setResultCallback(new GcoreResultCallbackDelegate<GR, R>(callback, resultWrapper),
        duration, units);
  }
}
