/*
 * Provides GcoreFeedbackOptions.Builder to Dagger. get forwards the stored module to the static
 * provideInstance, which reaches getGcoreFeedbackOptionsBuilder through the null-checking proxy.
 * Because the module creates a builder on each call, two injections never share option state.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory implements Factory<GcoreFeedbackOptions.Builder> {
    private final GcoreFeedbackDaggerModule module;

    public GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        this.module = gcoreFeedbackDaggerModule;
    }

    @Override // javax.inject.Provider
    public GcoreFeedbackOptions.Builder get() {
        // Nothing is cached here; a new builder comes back on every call.
        return provideInstance(this.module);
    }

    public static GcoreFeedbackOptions.Builder provideInstance(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return proxyGetGcoreFeedbackOptionsBuilder(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory create(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        // Static factory equivalent to the constructor, binding this provider to one module.
        return new GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackOptions.Builder proxyGetGcoreFeedbackOptionsBuilder(GcoreFeedbackDaggerModule instance) {
        return Preconditions.checkNotNull(instance.getGcoreFeedbackOptionsBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
