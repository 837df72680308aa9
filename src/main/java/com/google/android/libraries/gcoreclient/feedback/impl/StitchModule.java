package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedback;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackApi;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;
import com.google.android.libraries.gcoreclient.feedback.GcoreFileTeleporter;
import com.google.android.libraries.gcoreclient.feedback.GcoreLogOptions;
import com.google.android.libraries.stitch.binder.BinderModule;
import com.google.android.libraries.stitch.binder.Provides;

/**
 * The Stitch module for providing the {@code Gcore*.Builder} implementations.
 */
@BinderModule
public class StitchModule {

  /**
   * Provides a new instance of type {@code GcoreFeedback.Builder}.
   * @return A new instance of {@code GcoreFeedbackImpl.Builder}.
   */
  @Provides
  public GcoreFeedback.Builder gcoreFeedbackBuilder() {
    // Each @Provides method returns a new object on every call; the adapter calls one method once
    // per bind.
    return new GcoreFeedbackImpl.Builder();
  }

  /**
   * Provides a new instance of type {@code GcoreFeedbackOptions.Builder}.
   *
   * <p>See also {@link #gcoreFeedbackOptionsBuilderFactory()}.</p>
   *
   * @return A new instance of {@code GcoreFeedbackOptionsImpl.Builder}.
   */
  @Deprecated
  @Provides
  public GcoreFeedbackOptions.Builder gcoreFeedbackOptionsBuilder() {
    // A single bound builder carries its state across uses; the builder factory instead hands out
    // one builder per newBuilder() call.
    return new GcoreFeedbackOptionsImpl.Builder();
  }

  /**
   * Provides a new instance of type {@code GcoreFeedbackOptions.BuilderFactory}.
   * @return A new instance of {@code GcoreFeedbackOptionsImpl.BuilderFactory}.
   */
  @Provides
  public GcoreFeedbackOptions.BuilderFactory gcoreFeedbackOptionsBuilderFactory() {
    return new GcoreFeedbackOptionsImpl.BuilderFactory();
  }

  /**
   * Provides a new instance of type {@code GcoreFeedbackOptions.CrashBuilder}.
   * @return A new instance of {@code GcoreFeedbackOptionsImpl.CrashBuilder}.
   */
  @Provides
  public GcoreFeedbackOptions.CrashBuilder gcoreFeedbackOptionsCrashBuilder() {
    return new GcoreFeedbackOptionsImpl.CrashBuilder();
  }

  /**
   * Provides a {@code GcoreFeedbackApi} builder.
   */
  @Provides
  public GcoreFeedbackApi.Builder gcoreFeedbackApiBuilder() {
    return new GcoreFeedbackApiImpl.Builder();
  }

  /**
   * Provides a {@code GcoreFileTeleporter} factory.
   */
  @Provides
  public GcoreFileTeleporter.Factory getGcoreFileTeleporterFactory() {
    return new GcoreFileTeleporterFactoryImpl();
  }

  /**
   * Provides a {@code GcoreLogOptions} builder.
   */
  @Provides
  GcoreLogOptions.Builder getGcoreLogOptionsBuilder() {
    // Package-private access suffices because StitchModule$Adapter is in the same package.
    return new GcoreLogOptionsImpl.Builder();
  }
}
