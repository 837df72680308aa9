package com.google.android.libraries.gcoreclient.common.api;

/**
 * Receives the result of a pending request once it is ready.
 */
public interface GcoreResultCallback<R extends GcoreResult> {
  void onResult(R result);
}
