/*
 * Forwards analytics calls to one FirebaseAnalytics instance that is looked up from the context at
 * construction. Each interface method passes its arguments through unchanged, and subclasses reuse
 * the shared field for further calls.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Common implementation of {@link GcoreFirebaseAnalytics}. */
abstract class BaseGcoreFirebaseAnalyticsImpl implements GcoreFirebaseAnalytics {

  /**
   * Package-visible so that subclasses such as GcoreFirebaseAnalyticsImpl can call methods on the
   * same instance.
   */
  final FirebaseAnalytics firebaseAnalytics;

  BaseGcoreFirebaseAnalyticsImpl(Context context) {
    this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
  }

  @Override
  public void logEvent(@NonNull @Size(max = 40L, min = 1L) String name, Bundle params) {
    // The @Size annotations document the 1 to 40 character name rule but do not check it at
    // runtime; the name reaches the Firebase call exactly as given.
    firebaseAnalytics.logEvent(name, params);
  }

  @Override
  public void setAnalyticsCollectionEnabled(boolean enabled) {
    firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
  }

  @Override
  public void setMinimumSessionDuration(long milliseconds) {
    firebaseAnalytics.setMinimumSessionDuration(milliseconds);
  }

  @Override
  public void setSessionTimeoutDuration(long milliseconds) {
    firebaseAnalytics.setSessionTimeoutDuration(milliseconds);
  }

  @Override
  public void setUserProperty(
      @NonNull @Size(max = 24L, min = 1L) String name,
      @Nullable @Size(max = 36L) String value) {
    firebaseAnalytics.setUserProperty(name, value);
  }
}
