// Stand-in for Firebase Analytics (Firebase is a backend that this machine can't reach): the local
// part. Events and user properties are written to the log (tag "FirebaseAnalytics") while
// collection is enabled, and dropped while it is not.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static FirebaseAnalytics instance;

  private final Map<String, String> userProperties = new LinkedHashMap<>();
  private boolean collectionEnabled = true;
  private long minimumSessionDurationMillis = 10_000;
  private long sessionTimeoutMillis = 1_800_000;

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /**
   * Names and parameters are logged as given; Firebase checks event names for length, characters
   * and reserved prefixes and drops invalid events.
   */
  public synchronized void logEvent(String name, Bundle params) {
    if (!collectionEnabled) {
      return;
    }
    StringBuilder line = new StringBuilder("Event ").append(name);
    if (params != null) {
      for (String key : params.keySet()) {
        line.append(' ').append(key).append('=').append(params.get(key));
      }
    }
    Log.i(TAG, line.append(" user ").append(userProperties).toString());
  }

  public synchronized void setUserProperty(String name, String value) {
    if (value == null) {
      userProperties.remove(name);
    } else {
      userProperties.put(name, value);
    }
    if (collectionEnabled) {
      Log.i(TAG, "User property " + name + "=" + value);
    }
  }

  public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  /**
   * Only stored here and never read; Firebase uses it to decide when a session starts.
   */
  public synchronized void setMinimumSessionDuration(long milliseconds) {
    minimumSessionDurationMillis = milliseconds;
  }

  public synchronized void setSessionTimeoutDuration(long milliseconds) {
    sessionTimeoutMillis = milliseconds;
  }

  public synchronized void setCurrentScreen(
      Activity activity, String screenName, String screenClassOverride) {
    if (collectionEnabled) {
      String screenClass =
          screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName();
      Log.i(TAG, "Screen " + screenName + " (" + screenClass + ")");
    }
  }
}
