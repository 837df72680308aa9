/*
 * Empty marker type; GcoreFirebaseCrashInternal extends it with the crash-reporting operations.
 */
package com.google.android.libraries.gcoreclient.firebasecrash;

public interface GcoreFirebaseCrash {}
