/*
 * Supplies GcoreFeedbackApi.Builder instances to Dagger by delegating to the module. get passes
 * its stored module to provideInstance, which calls the proxy, which calls
 * getGcoreFeedbackApiBuilder and checks the result for null. The static methods let callers obtain
 * a builder from a module without creating a factory.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFeedbackDaggerModule_GetGcoreFeedbackApiBuilderFactory implements Factory<GcoreFeedbackApi.Builder> {
    private final GcoreFeedbackDaggerModule module;

    public GcoreFeedbackDaggerModule_GetGcoreFeedbackApiBuilderFactory(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        this.module = gcoreFeedbackDaggerModule;
    }

    @Override // javax.inject.Provider
    public GcoreFeedbackApi.Builder get() {
        return provideInstance(this.module);
    }

    public static GcoreFeedbackApi.Builder provideInstance(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return proxyGetGcoreFeedbackApiBuilder(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackDaggerModule_GetGcoreFeedbackApiBuilderFactory create(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return new GcoreFeedbackDaggerModule_GetGcoreFeedbackApiBuilderFactory(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackApi.Builder proxyGetGcoreFeedbackApiBuilder(GcoreFeedbackDaggerModule instance) {
        // A null return from the module method throws NullPointerException with this message,
        // because the provider is not marked nullable.
        return Preconditions.checkNotNull(instance.getGcoreFeedbackApiBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
