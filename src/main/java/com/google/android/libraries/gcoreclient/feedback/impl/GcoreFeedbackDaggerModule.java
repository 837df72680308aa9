/*
 * Binds each public feedback interface to its implementation for Dagger injection. Every provider
 * method constructs a new object, so each injection point gets its own builder or factory. The
 * factory classes in this package call these methods and reject null returns.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedback;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackApi;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;
import com.google.android.libraries.gcoreclient.feedback.GcoreFileTeleporter;
import com.google.android.libraries.gcoreclient.feedback.GcoreLogOptions;
import com.google.android.libraries.gcoreclient.feedback.GcoreThemeSettings;

import dagger.Module;
import dagger.Provides;

/**
 * Gcore Feedback Dagger module that provides instances of Gcore Feedback related classes.
 */
@Module
public class GcoreFeedbackDaggerModule {

  @Provides GcoreFeedback.Builder getGcoreFeedbackBuilder() {
    return new GcoreFeedbackImpl.Builder();
  }

  @Provides GcoreFeedbackApi.Builder getGcoreFeedbackApiBuilder() {
    return new GcoreFeedbackApiImpl.Builder();
  }

  @Provides GcoreFeedbackOptions.Builder getGcoreFeedbackOptionsBuilder() {
    // A new builder per call keeps options set by one caller from reaching another.
    return new GcoreFeedbackOptionsImpl.Builder();
  }

  /**
   * Bound separately from Builder: injecting GcoreFeedbackOptions.Builder yields a plain options
   * builder, not a crash builder.
   */
  @Provides GcoreFeedbackOptions.CrashBuilder getGcoreFeedbackOptionsCrashBuilder() {
    return new GcoreFeedbackOptionsImpl.CrashBuilder();
  }

  @Provides GcoreThemeSettings.Factory getGcoreThemeSettingsFactory() {
    return new GcoreThemeSettingsImpl.Factory();
  }

  @Provides GcoreFileTeleporter.Factory getGcoreFileTeleporterFactory() {
    return new GcoreFileTeleporterFactoryImpl();
  }

  @Provides GcoreLogOptions.Builder getGcoreLogOptionsBuilder() {
    return new GcoreLogOptionsImpl.Builder();
  }
}
