/*
 * Implements the internal crash interface by passing each call unchanged to the matching static
 * FirebaseCrash method. It holds no state, so all instances share Firebase's global crash
 * settings.
 */
package com.google.android.libraries.gcoreclient.firebasecrash.impl;

import com.google.android.libraries.gcoreclient.firebasecrash.internal.GcoreFirebaseCrashInternal;
import com.google.firebase.crash.FirebaseCrash;

class GcoreFirebaseCrashImpl implements GcoreFirebaseCrashInternal {
  @Override
  public boolean isCrashCollectionEnabled() {
    return FirebaseCrash.isCrashCollectionEnabled();
  }

  @Override
  public void setCrashCollectionEnabled(boolean enabled) {
    // The setting applies to the whole process, not to this instance.
    FirebaseCrash.setCrashCollectionEnabled(enabled);
  }

  @Override
  public void report(Throwable error) {
    FirebaseCrash.report(error);
  }

  @Override
  public void log(String message) {
    FirebaseCrash.log(message);
  }

  @Override
  public void logcat(int priority, String tag, String msg) {
    FirebaseCrash.logcat(priority, tag, msg);
  }
}
