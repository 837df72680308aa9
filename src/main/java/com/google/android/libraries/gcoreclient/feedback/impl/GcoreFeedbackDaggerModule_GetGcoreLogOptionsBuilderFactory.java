/*
 * Provides GcoreLogOptions.Builder to Dagger. get hands the stored module to provideInstance,
 * which calls proxyGetGcoreLogOptionsBuilder; that calls the module's getGcoreLogOptionsBuilder
 * and checks that the result is not null before returning it.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreLogOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFeedbackDaggerModule_GetGcoreLogOptionsBuilderFactory implements Factory<GcoreLogOptions.Builder> {
    private final GcoreFeedbackDaggerModule module;

    public GcoreFeedbackDaggerModule_GetGcoreLogOptionsBuilderFactory(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        this.module = gcoreFeedbackDaggerModule;
    }

    @Override // javax.inject.Provider
    public GcoreLogOptions.Builder get() {
        // Each call yields a new log options builder, because the module constructs one every
        // time.
        return provideInstance(this.module);
    }

    public static GcoreLogOptions.Builder provideInstance(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        return proxyGetGcoreLogOptionsBuilder(gcoreFeedbackDaggerModule);
    }

    public static GcoreFeedbackDaggerModule_GetGcoreLogOptionsBuilderFactory create(GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule) {
        // Equivalent to calling the constructor; both bind this provider to the given module.
        return new GcoreFeedbackDaggerModule_GetGcoreLogOptionsBuilderFactory(gcoreFeedbackDaggerModule);
    }

    public static GcoreLogOptions.Builder proxyGetGcoreLogOptionsBuilder(GcoreFeedbackDaggerModule instance) {
        return Preconditions.checkNotNull(instance.getGcoreLogOptionsBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
