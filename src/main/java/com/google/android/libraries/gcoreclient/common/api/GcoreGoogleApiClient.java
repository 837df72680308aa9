package com.google.android.libraries.gcoreclient.common.api;

import android.content.Context;

/**
 * A client of Google Play services APIs.
 */
public interface GcoreGoogleApiClient {
  Context getContext();
}
