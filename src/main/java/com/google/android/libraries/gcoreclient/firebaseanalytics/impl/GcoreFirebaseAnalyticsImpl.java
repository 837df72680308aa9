/*
 * Adds screen tracking to the forwarding base class. The context goes to the base constructor, and
 * setCurrentScreen reuses the shared FirebaseAnalytics field.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

/** Implementation of {@link GcoreFirebaseAnalytics}. */
class GcoreFirebaseAnalyticsImpl extends BaseGcoreFirebaseAnalyticsImpl {

  GcoreFirebaseAnalyticsImpl(Context context) {
    super(context);
  }

  @Override
  public void setCurrentScreen(
      @NonNull Activity activity,
      @Nullable @Size(max = 36L, min = 1L) String screenName,
      @Nullable @Size(max = 36L, min = 1L) String screenClassOverride) {
    // All three arguments pass through unchanged; the size limits are annotations only and are not
    // checked here.
    firebaseAnalytics.setCurrentScreen(activity, screenName, screenClassOverride);
  }
}
