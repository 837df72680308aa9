/*
 * Keeps the crash-collection on/off setting in a private SharedPreferences file and, when the
 * installed version code is at least that of V11, mirrors it to the Firebase crash SDK. The
 * constructor syncs the stored value to the SDK state, isEnabled requires both to agree, and
 * setEnabled writes the preference first and then the SDK.
 */
package com.google.android.libraries.firebase.crash1p;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;

import com.google.android.libraries.gcoreclient.common.version.GcoreVersion;
import com.google.android.libraries.gcoreclient.firebasecrash.internal.GcoreFirebaseCrashInternal;

/** A wrapper around the Firebase Crash Collection preferences. */
public class CrashCollectionPreference {
  private static final String CRASH_PREFERENCES = "firebase_crash_preferences";

  private static final String CRASH_COLLECTION_ENABLED = "firebase_crash_collection_enabled";

  private final SharedPreferences sharedPreferences;
  private final GcoreFirebaseCrashInternal firebaseCrash;
  private final GcoreVersion gcoreVersion;

  public CrashCollectionPreference(
      Context context,
      GcoreFirebaseCrashInternal firebaseCrash,
      GcoreVersion gcoreVersion) {
    this.firebaseCrash = firebaseCrash;
    this.gcoreVersion = gcoreVersion;
    sharedPreferences = context.getSharedPreferences(CRASH_PREFERENCES, Context.MODE_PRIVATE);
    if (isSetCrashCollectionSupportedInSdk()) {
      // When initializing the preference wrapper:
      // * Get the value recorded in local preference
      // * Update the local preference with the current state of the SDK if they differ
      boolean preferenceEnabled = sharedPreferences.getBoolean(CRASH_COLLECTION_ENABLED, true);
      boolean sdkEnabled = firebaseCrash.isCrashCollectionEnabled();

      // Writes only on a mismatch, and the SDK value wins: with the preference absent (read as
      // true) and the SDK disabled, false is stored.
      if (sdkEnabled != preferenceEnabled) {
        sharedPreferences.edit().putBoolean(CRASH_COLLECTION_ENABLED, sdkEnabled).apply();
      }
    }
  }

  public boolean isEnabled() {
    // A missing key reads as true, so collection counts as on until false is stored.
    boolean preferenceEnabled = sharedPreferences.getBoolean(CRASH_COLLECTION_ENABLED, true);
    if (isSetCrashCollectionSupportedInSdk()) {
      // Enabled only if both the preference and the Firebase SDK agree.
      boolean sdkEnabled = firebaseCrash.isCrashCollectionEnabled();
      return preferenceEnabled && sdkEnabled;
    }
    // On older versions the SDK is never consulted and the preference alone decides.
    return preferenceEnabled;
  }

  public void setEnabled(boolean enabled) {
    sharedPreferences.edit().putBoolean(CRASH_COLLECTION_ENABLED, enabled).apply();
    if (isSetCrashCollectionSupportedInSdk()) {
      firebaseCrash.setCrashCollectionEnabled(enabled);
    }
  }

  @VisibleForTesting
  void clear() {
    sharedPreferences.edit().remove(CRASH_COLLECTION_ENABLED).apply();
  }

  private boolean isSetCrashCollectionSupportedInSdk() {
    // Compares version codes with >=, so V11 itself counts as supported.
    return gcoreVersion.getVersion().getVersionCode()
        >= GcoreVersion.Version.V11.getVersionCode();
  }
}
