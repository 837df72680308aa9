/*
 * Declares how callers create Firebase apps from options, optionally under a name, and list the
 * apps already existing for a context.
 */
package com.google.android.libraries.gcoreclient.firebase;

import android.content.Context;

import java.util.List;

public interface GcoreFirebaseApp {

    GcoreFirebaseApp initializeApp(
            Context context, GcoreFirebaseOptions options);

    GcoreFirebaseApp initializeApp(
            Context context, GcoreFirebaseOptions options, String name);

    List<GcoreFirebaseApp> getApps(Context context);
}
