/*
 * Operations behind the public marker type. GcoreFirebaseCrashImpl implements it, and
 * GcoreFirebaseCrashGetter casts a GcoreFirebaseCrash to it.
 */
package com.google.android.libraries.gcoreclient.firebasecrash.internal;

import com.google.android.libraries.gcoreclient.firebasecrash.GcoreFirebaseCrash;

public interface GcoreFirebaseCrashInternal extends GcoreFirebaseCrash {
  boolean isCrashCollectionEnabled();

  void setCrashCollectionEnabled(boolean enabled);

  void report(Throwable error);

  void log(String message);

  void logcat(int priority, String tag, String msg);
}
