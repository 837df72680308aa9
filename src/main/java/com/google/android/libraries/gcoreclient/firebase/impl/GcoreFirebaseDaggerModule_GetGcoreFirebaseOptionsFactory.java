/*
 * Dagger factory that binds GcoreFirebaseOptions to GcoreFirebaseDaggerModuleDefaults. create()
 * always returns the single stateless INSTANCE, and each get() call produces a new, unpopulated
 * options object, so callers never share options state through this factory.
 */
package com.google.android.libraries.gcoreclient.firebase.impl;

import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFirebaseDaggerModule_GetGcoreFirebaseOptionsFactory
        implements Factory<GcoreFirebaseOptions> {

    private static final GcoreFirebaseDaggerModule_GetGcoreFirebaseOptionsFactory INSTANCE =
            new GcoreFirebaseDaggerModule_GetGcoreFirebaseOptionsFactory();

    @Override
    public GcoreFirebaseOptions get() {
        return provideInstance();
    }

    public static GcoreFirebaseOptions provideInstance() {
        return proxyGetGcoreFirebaseOptions();
    }

    public static GcoreFirebaseDaggerModule_GetGcoreFirebaseOptionsFactory create() {
        return INSTANCE;
    }

    public static GcoreFirebaseOptions proxyGetGcoreFirebaseOptions() {
        // If the provider returned null, checkNotNull would throw NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(GcoreFirebaseDaggerModuleDefaults.getGcoreFirebaseOptions(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
