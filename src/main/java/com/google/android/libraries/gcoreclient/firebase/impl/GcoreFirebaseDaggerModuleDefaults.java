/*
 * Supplies the default Dagger bindings: each request yields a new wrapper holding no app, or a new
 * options object whose isPopulated is false.
 */
package com.google.android.libraries.gcoreclient.firebase.impl;

import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseApp;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;

import dagger.Provides;

public abstract class GcoreFirebaseDaggerModuleDefaults {

    @Provides
    public static GcoreFirebaseApp getGcoreFirebaseApp() {
        return new GcoreFirebaseAppImpl();
    }

    @Provides
    public static GcoreFirebaseOptions getGcoreFirebaseOptions() {
        return new GcoreFirebaseOptionsImpl();
    }
}
