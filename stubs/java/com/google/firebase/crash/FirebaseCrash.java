// Stand-in for Firebase Crash Reporting (a backend that this machine can't reach, and a library
// the registry doesn't serve): the local part. Breadcrumbs and non-fatal reports are written to
// the log (tag "FirebaseCrash") while collection is enabled, and dropped while it is not.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
  private static final String TAG = "FirebaseCrash";
  private static volatile boolean collectionEnabled = true;

  private FirebaseCrash() {}

  public static boolean isCrashCollectionEnabled() {
    return collectionEnabled;
  }

  public static void setCrashCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  public static void log(String message) {
    if (collectionEnabled) {
      Log.i(TAG, "Breadcrumb: " + message);
    }
  }

  /** Writes the message to logcat, and records it as a breadcrumb while collection is on. */
  public static void logcat(int priority, String tag, String message) {
    Log.println(priority, tag, message);
    log(message);
  }

  public static void report(Throwable throwable) {
    if (collectionEnabled) {
      Log.e(TAG, "Non-fatal report", throwable);
    }
  }
}
