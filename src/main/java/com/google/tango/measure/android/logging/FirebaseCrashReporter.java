/*
 * Sends crash log messages to Firebase crash reporting through a static helper. init hands the
 * helper the context and the four injected client objects. log passes each message straight to the
 * same helper. LoggingModule chooses this reporter only for dogfood and prod builds.
 */
package com.google.tango.measure.android.logging;

import android.content.Context;

import com.google.android.libraries.firebase.crash1p.FirebaseCrash1p;
import com.google.android.libraries.gcoreclient.common.version.GcoreVersion;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseApp;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;
import com.google.android.libraries.gcoreclient.firebasecrash.GcoreFirebaseCrash;
import com.google.errorprone.annotations.CompileTimeConstant;

/**
 * Sends crash reports to Firebase Crash Reporting.
 */
final class FirebaseCrashReporter implements CrashReporter {
  private final GcoreFirebaseCrash gcoreFirebaseCrash;
  private final GcoreFirebaseApp gcoreFirebaseApp;
  private final GcoreFirebaseOptions gcoreFirebaseOptions;
  private final GcoreVersion gcoreVersion;

  public FirebaseCrashReporter(
      GcoreFirebaseCrash gcoreFirebaseCrash,
      GcoreFirebaseApp gcoreFirebaseApp,
      GcoreFirebaseOptions gcoreFirebaseOptions,
      GcoreVersion gcoreVersion) {
    this.gcoreFirebaseCrash = gcoreFirebaseCrash;
    this.gcoreFirebaseApp = gcoreFirebaseApp;
    this.gcoreFirebaseOptions = gcoreFirebaseOptions;
    this.gcoreVersion = gcoreVersion;
  }

  @Override
  public void init(Context context) {
    // Reporter state lives in the static helper, not in this object; the fields only feed this
    // call.
    FirebaseCrash1p.initFirebase(
        context, gcoreFirebaseCrash, gcoreFirebaseApp, gcoreFirebaseOptions, gcoreVersion);
  }

  @Override
  public void log(@CompileTimeConstant String s) {
    FirebaseCrash1p.log(s);
  }
}
