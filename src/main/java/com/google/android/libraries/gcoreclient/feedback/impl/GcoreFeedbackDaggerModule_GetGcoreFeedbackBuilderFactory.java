/*
 * Supplies GcoreFeedback.Builder to Dagger from a module instance. create or the constructor binds
 * the module, and each get call runs provideInstance, then proxyGetGcoreFeedbackBuilder, then the
 * module method, so every call produces a new GcoreFeedbackImpl.Builder.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFeedbackDaggerModule_GetGcoreFeedbackBuilderFactory implements Factory<GcoreFeedback.Builder> {
    /**
     * Fixed at construction; every get call reads from this one module.
     */
    private final GcoreFeedbackDaggerModule module;

    public GcoreFeedbackDaggerModule_GetGcoreFeedbackBuilderFactory(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        this.module = gcoreFeedbackDaggerModule;
    }

    @Override // javax.inject.Provider
    public GcoreFeedback.Builder get() {
        return provideInstance(this.module);
    }

    public static GcoreFeedback.Builder provideInstance(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return proxyGetGcoreFeedbackBuilder(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackDaggerModule_GetGcoreFeedbackBuilderFactory create(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return new GcoreFeedbackDaggerModule_GetGcoreFeedbackBuilderFactory(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedback.Builder proxyGetGcoreFeedbackBuilder(GcoreFeedbackDaggerModule instance) {
        // Fails fast with NullPointerException if the module method returns null, instead of
        // passing null into injected code.
        return Preconditions.checkNotNull(instance.getGcoreFeedbackBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
