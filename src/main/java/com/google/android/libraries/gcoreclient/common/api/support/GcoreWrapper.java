/*
 * Adapts a Play services PendingResult<Status> to a gcore GcorePendingResult<GcoreStatus>. Each
 * call is delegated to the wrapped result, and every Status it yields, from await or from a
 * callback, becomes a fresh GcoreStatus. The two wrap overloads differ by argument type, so calls
 * inside the adapter reach the private Status version.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.gcoreclient.common.api.GcorePendingResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreResultCallback;
import com.google.android.libraries.gcoreclient.common.api.GcoreStatus;

import java.util.concurrent.TimeUnit;

/**
 * Wraps Google Play services results in their gcore types.
 */
public class GcoreWrapper {

  /** A pending status whose gcore result wraps the Play services status. */
  public GcorePendingResult<GcoreStatus> wrap(PendingResult<Status> pendingResult) {
    return new GcorePendingResult<GcoreStatus>() {
      @Override
      public GcoreStatus await() {
        return wrap(pendingResult.await());
      }

      @Override
      public GcoreStatus await(long duration, TimeUnit units) {
        return wrap(pendingResult.await(duration, units));
      }

      @Override
      public void cancel() {
        pendingResult.cancel();
      }

      @Override
      public void setResultCallback(GcoreResultCallback<GcoreStatus> callback) {
        // The lambda wraps the status before the gcore callback sees it, so callbacks never
        // receive the raw Status.
        pendingResult.setResultCallback(status -> callback.onResult(wrap(status)));
      }

      @Override
      public void setResultCallback(
          GcoreResultCallback<GcoreStatus> callback, long duration, TimeUnit units) {
        pendingResult.setResultCallback(
            status -> callback.onResult(wrap(status)), duration, units);
      }
    };
  }

  private static GcoreStatus wrap(Status status) {
    // Each call makes a new object, so two wraps of one Status are neither identical nor equal;
    // only toString reaches the underlying status.
    return new GcoreStatus() {
      @Override
      public GcoreStatus getStatus() {
        return this;
      }

      @Override
      public String toString() {
        return status.toString();
      }
    };
  }
}
