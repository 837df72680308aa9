package com.google.android.libraries.firebase.crash1p;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.google.android.libraries.gcoreclient.common.version.GcoreVersion;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseApp;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;
import com.google.android.libraries.gcoreclient.firebasecrash.GcoreFirebaseCrash;
import com.google.android.libraries.gcoreclient.firebasecrash.internal.GcoreFirebaseCrashGetter;
import com.google.android.libraries.gcoreclient.firebasecrash.internal.GcoreFirebaseCrashInternal;
import com.google.errorprone.annotations.CompileTimeConstant;

/** A singleton wrapper around the Firebase Crash SDK. */
public class FirebaseCrash1p {
  private static final String TAG = "FirebaseCrash1p";

  @SuppressLint("StaticFieldLeak")
  /** Holds only the application context. */
  private static FirebaseCrash1p firebaseCrash1p;

  /**
   * Shared state set by initFirebase before the constructor runs; the constructor reads
   * firebaseOptions and firebaseApp from here.
   */
  private static GcoreFirebaseCrashInternal firebaseCrash;
  private static GcoreFirebaseApp firebaseApp;
  private static GcoreFirebaseOptions firebaseOptions;
  private static GcoreVersion gcoreVersion;

  /** Initialize the library. This must be called before calling any other Firebase Crash APIs. */
  public static void initFirebase(
      Context context,
      GcoreFirebaseCrash gcoreFirebaseCrash,
      GcoreFirebaseApp gcoreFirebaseApp,
      GcoreFirebaseOptions gcoreFirebaseOptions,
      GcoreVersion gcoreVersion) {
    // Only the first call takes effect; later calls return without checking or applying their
    // arguments.
    if (firebaseCrash1p == null) {
      if (gcoreFirebaseCrash == null) {
        throw new IllegalStateException("GcoreFirebaseCrash cannot be null.");
      }
      if (gcoreFirebaseApp == null) {
        throw new IllegalStateException("GcoreFirebaseApp cannot be null.");
      }
      if (gcoreFirebaseOptions == null) {
        throw new IllegalStateException("GcoreFirebaseOptions cannot be null.");
      }
      if (gcoreVersion == null) {
        throw new IllegalStateException("GcoreVersion cannot be null.");
      }
      // Assigned before construction because the constructor depends on these fields.
      FirebaseCrash1p.firebaseCrash = GcoreFirebaseCrashGetter.getInternal(gcoreFirebaseCrash);
      FirebaseCrash1p.firebaseApp = gcoreFirebaseApp;
      FirebaseCrash1p.firebaseOptions = gcoreFirebaseOptions;
      FirebaseCrash1p.gcoreVersion = gcoreVersion;
      setInstance(new FirebaseCrash1p(context));
    }
  }

  /** Initialize the library. This must be called before calling any other Firebase Crash APIs. */
  public static void initFirebase(
      Context context,
      GcoreFirebaseCrash gcoreFirebaseCrash,
      GcoreFirebaseApp gcoreFirebaseApp,
      GcoreFirebaseOptions.Builder gcoreFirebaseOptionsBuilder,
      GcoreVersion gcoreVersion) {
    // build() is called even when the library is already initialized.
    initFirebase(
        context,
        gcoreFirebaseCrash,
        gcoreFirebaseApp,
        gcoreFirebaseOptionsBuilder.build(),
        gcoreVersion);
  }

  /** Returns true if crash collection is enabled. */
  public static boolean isCrashCollectionEnabled() {
    return getInstance().isCrashCollectionPreferenceEnable();
  }

  /** Enables or disables automatic crash collection (on by default). */
  public static void setCrashCollectionEnabled(boolean enabled) {
    getInstance().setCrashCollectionPreferenceEnabled(enabled);
  }

  /** Reports a {@link Throwable} as a non-fatal crash if crash collection is enabled. */
  public static void report(Throwable throwable) {
    // When collection is disabled the throwable is dropped, not reported.
    if (!getInstance().getPreference().isEnabled()) {
      return;
    }
    getInstance().reportException(throwable);
  }

  /** Records a breadcrumb message to be sent in connection with any crash reports. */
  public static void log(@CompileTimeConstant String message) {
    if (!getInstance().getPreference().isEnabled()) {
      return;
    }
    getInstance().logMessage(message);
  }

  /**
   * Wrapper around android.util.Log functions for any message that will be written to logcat and
   * uploaded as a breadcrumb. It is consistent with the Android API in which {@code tag} is an
   * arbitrary marker of the area of the code and {@code message} is a constant string describing
   * the message.
   */
  public static void logcat(int priority, String tag, @CompileTimeConstant String message) {
    // With collection disabled, the message still goes to logcat locally. A null tag becomes an
    // empty tag, and a null message writes nothing.
    if (!getInstance().getPreference().isEnabled()) {
      if (message != null) {
        android.util.Log.println(priority, tag != null ? tag : "", message);
      }
      return;
    }
    getInstance().logcatMessage(priority, tag, message);
  }

  /**
   * volatile so the double-checked initialization in getPreference hands other threads a fully
   * constructed object.
   */
  private volatile CrashCollectionPreference preference = null;

  private final Context applicationContext;

  private FirebaseCrash1p(Context context) {
    // Captured before initializeApp, so this is the handler in place before this library started;
    // it receives crashes when reporting is off.
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    applicationContext = context.getApplicationContext();
    // Populate the FirebaseOptions with the resource values.
    if (!firebaseOptions.isPopulated()) {
      // fromResource replaces the static options, so initializeApp gets the populated copy.
      firebaseOptions = firebaseOptions.fromResource(applicationContext);
    }
    // Not a hard failure; log instead.
    if (!firebaseOptions.isPopulated()) {
      android.util.Log.e(TAG, "Failed to load FirebaseOptions from resources.");
      // Returning here skips app initialization and leaves the default handler unchanged;
      // initFirebase still stores the instance.
      return;
    }

    firebaseApp.initializeApp(applicationContext, firebaseOptions);

    // Read again after initializeApp, so a handler installed during initialization is kept apart
    // from the earlier one.
    final Thread.UncaughtExceptionHandler firebasePreviousPrevious =
        Thread.getDefaultUncaughtExceptionHandler();
    // Configure the crash handler to only call the firebase crash handler if reporting is
    // enabled.
    Thread.setDefaultUncaughtExceptionHandler(
        (thread, throwable) -> {
          // The preference is read on every crash, so toggling collection at runtime takes effect.
          // If both handlers are null, the throwable is passed to neither.
          if (getPreference().isEnabled() && (firebasePreviousPrevious != null)) {
            firebasePreviousPrevious.uncaughtException(thread, throwable);
          } else if (previous != null) {
            // Forward to the previous crash handler if reporting is disabled.
            previous.uncaughtException(thread, throwable);
          }
        });
  }

  @VisibleForTesting
  // Visible for testing
  static FirebaseCrash1p getInstance() {
    FirebaseCrash1p instance = firebaseCrash1p;
    // Every public entry point goes through here, so any call before initFirebase throws
    // IllegalStateException.
    if (instance == null) {
      throw new IllegalStateException(
          "FirebaseCrash1p not initialized. Call FirebaseCrash1p.initFirebase() first.");
    }
    return instance;
  }

  @VisibleForTesting
  // Visible for testing
  static void setInstance(FirebaseCrash1p firebaseCrash1p) {
    FirebaseCrash1p.firebaseCrash1p = firebaseCrash1p;
  }

  @VisibleForTesting
  // Visible for testing
  protected void reportException(Throwable throwable) {
    firebaseCrash.report(throwable);
  }

  @VisibleForTesting
  // Visible for testing
  protected void logMessage(String message) {
    firebaseCrash.log(message);
  }

  @VisibleForTesting
  // Visible for testing
  protected void logcatMessage(int priority, String tag, String message) {
    firebaseCrash.logcat(priority, tag, message);
  }

  @VisibleForTesting
  // Visible for testing
  protected boolean isPreferenceInitialized() {
    return preference != null;
  }

  // This ensures that any updates to the preference happen atomically in case multiple threads
  // happen to check for it at once.
  private CrashCollectionPreference getPreference() {
    CrashCollectionPreference localPreference = preference;
    // Use lazy loading for preference
    if (localPreference == null) {
      synchronized (this) {
        // Check value for 2nd time the value under the lock
        localPreference = preference;
        if (localPreference == null) {
          preference =
              localPreference =
                  new CrashCollectionPreference(applicationContext, firebaseCrash, gcoreVersion);
        }
      }
    }
    return localPreference;
  }

  private boolean isCrashCollectionPreferenceEnable() {
    return getPreference().isEnabled();
  }

  private void setCrashCollectionPreferenceEnabled(boolean enabled) {
    getPreference().setEnabled(enabled);
  }
}
