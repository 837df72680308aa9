/*
 * Provides GcoreFileTeleporter.Factory to Dagger by asking the bound module for one on every get
 * call. Each call goes through provideInstance and the null-checking proxy into
 * getGcoreFileTeleporterFactory, which returns a new GcoreFileTeleporterFactoryImpl.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFileTeleporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFeedbackDaggerModule_GetGcoreFileTeleporterFactoryFactory implements Factory<GcoreFileTeleporter.Factory> {
    private final GcoreFeedbackDaggerModule module;

    public GcoreFeedbackDaggerModule_GetGcoreFileTeleporterFactoryFactory(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        this.module = gcoreFeedbackDaggerModule;
    }

    @Override // javax.inject.Provider
    public GcoreFileTeleporter.Factory get() {
        // Uses the module captured at construction rather than any static state.
        return provideInstance(this.module);
    }

    public static GcoreFileTeleporter.Factory provideInstance(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        // Static entry point usable without a factory instance; get is a thin wrapper over it.
        return proxyGetGcoreFileTeleporterFactory(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackDaggerModule_GetGcoreFileTeleporterFactoryFactory create(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return new GcoreFeedbackDaggerModule_GetGcoreFileTeleporterFactoryFactory(gcoreFeedbackDaggerModule);
    }

    public static GcoreFileTeleporter.Factory proxyGetGcoreFileTeleporterFactory(GcoreFeedbackDaggerModule instance) {
        // A null factory from the module raises NullPointerException here with the given message.
        return Preconditions.checkNotNull(instance.getGcoreFileTeleporterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
