/*
 * Dagger factory that binds GcoreFirebaseApp to GcoreFirebaseDaggerModuleDefaults. create() always
 * hands out the one stateless INSTANCE, while every get() call builds a fresh wrapper, so no app
 * object is cached or shared between injections.
 */
package com.google.android.libraries.gcoreclient.firebase.impl;

import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFirebaseDaggerModule_GetGcoreFirebaseAppFactory
        implements Factory<GcoreFirebaseApp> {

    private static final GcoreFirebaseDaggerModule_GetGcoreFirebaseAppFactory INSTANCE =
            new GcoreFirebaseDaggerModule_GetGcoreFirebaseAppFactory();

    @Override
    public GcoreFirebaseApp get() {
        return provideInstance();
    }

    public static GcoreFirebaseApp provideInstance() {
        return proxyGetGcoreFirebaseApp();
    }

    public static GcoreFirebaseDaggerModule_GetGcoreFirebaseAppFactory create() {
        return INSTANCE;
    }

    public static GcoreFirebaseApp proxyGetGcoreFirebaseApp() {
        // checkNotNull throws NullPointerException with this message if the provider method ever
        // returns null.
        return Preconditions.checkNotNull(GcoreFirebaseDaggerModuleDefaults.getGcoreFirebaseApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
