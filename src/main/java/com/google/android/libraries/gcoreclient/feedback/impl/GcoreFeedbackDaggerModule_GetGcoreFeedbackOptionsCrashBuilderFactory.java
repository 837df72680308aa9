/*
 * Provides GcoreFeedbackOptions.CrashBuilder to Dagger through the module's
 * getGcoreFeedbackOptionsCrashBuilder method, separate from the plain options builder provider.
 * The path runs get, then provideInstance, then the proxy, which calls the module and rejects a
 * null result.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsCrashBuilderFactory implements Factory<GcoreFeedbackOptions.CrashBuilder> {
    /**
     * Set once by the constructor or create; a null module here would fail only when get runs and
     * the proxy calls into it.
     */
    private final GcoreFeedbackDaggerModule module;

    public GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsCrashBuilderFactory(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        this.module = gcoreFeedbackDaggerModule;
    }

    @Override // javax.inject.Provider
    public GcoreFeedbackOptions.CrashBuilder get() {
        return provideInstance(this.module);
    }

    public static GcoreFeedbackOptions.CrashBuilder provideInstance(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return proxyGetGcoreFeedbackOptionsCrashBuilder(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsCrashBuilderFactory create(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return new GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsCrashBuilderFactory(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackOptions.CrashBuilder proxyGetGcoreFeedbackOptionsCrashBuilder(GcoreFeedbackDaggerModule instance) {
        // checkNotNull returns the same object when it is non-null, so callers receive the
        // module's crash builder unchanged.
        return Preconditions.checkNotNull(instance.getGcoreFeedbackOptionsCrashBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
