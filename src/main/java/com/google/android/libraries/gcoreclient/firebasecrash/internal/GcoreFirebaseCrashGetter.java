package com.google.android.libraries.gcoreclient.firebasecrash.internal;

import com.google.android.libraries.gcoreclient.firebasecrash.GcoreFirebaseCrash;

/**
 * This exists to reach into the GcoreFirebaseCrash object and retrieve the relevant internal
 * object.
 */
public final class GcoreFirebaseCrashGetter {
  /**
   * Throws the unchecked GcoreFirebaseCrashException for null or for any GcoreFirebaseCrash that
   * does not also implement GcoreFirebaseCrashInternal.
   */
  public static GcoreFirebaseCrashInternal getInternal(GcoreFirebaseCrash firebaseCrash) {
    if (!(firebaseCrash instanceof GcoreFirebaseCrashInternal)) {
      throw new GcoreFirebaseCrashException("Unable to get internal instance of GcoreFirebaseCrash.");
    }

    return (GcoreFirebaseCrashInternal)firebaseCrash;
  }
}
