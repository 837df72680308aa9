/*
 * Dagger factory for Feedback. It resolves the feedback builder once per instance but passes the
 * options-builder provider itself into Feedback. Feedback then calls that provider each time it
 * starts feedback, rather than holding one options builder for its whole life.
 */
package com.google.tango.measure.android.logging;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedback;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Feedback_Factory implements Factory<Feedback> {
  private final Provider<GcoreFeedback.Builder> gcoreFeedbackBuilderProvider;

  private final Provider<GcoreFeedbackOptions.Builder> gcoreFeedbackOptionsBuilderProvider;

  public Feedback_Factory(
      Provider<GcoreFeedback.Builder> gcoreFeedbackBuilderProvider,
      Provider<GcoreFeedbackOptions.Builder> gcoreFeedbackOptionsBuilderProvider) {
    this.gcoreFeedbackBuilderProvider = gcoreFeedbackBuilderProvider;
    this.gcoreFeedbackOptionsBuilderProvider = gcoreFeedbackOptionsBuilderProvider;
  }

  @Override
  public Feedback get() {
    return provideInstance(gcoreFeedbackBuilderProvider, gcoreFeedbackOptionsBuilderProvider);
  }

  public static Feedback provideInstance(
      Provider<GcoreFeedback.Builder> gcoreFeedbackBuilderProvider,
      Provider<GcoreFeedbackOptions.Builder> gcoreFeedbackOptionsBuilderProvider) {
    // Only the first provider is resolved here; the second is handed over unresolved so Feedback
    // can ask for an options builder per call.
    return new Feedback(gcoreFeedbackBuilderProvider.get(), gcoreFeedbackOptionsBuilderProvider);
  }

  public static Feedback_Factory create(
      Provider<GcoreFeedback.Builder> gcoreFeedbackBuilderProvider,
      Provider<GcoreFeedbackOptions.Builder> gcoreFeedbackOptionsBuilderProvider) {
    return new Feedback_Factory(gcoreFeedbackBuilderProvider, gcoreFeedbackOptionsBuilderProvider);
  }

  /**
   * Same as provideInstance, but the caller supplies an already built feedback builder.
   */
  public static Feedback newFeedback(
      GcoreFeedback.Builder gcoreFeedbackBuilder,
      Provider<GcoreFeedbackOptions.Builder> gcoreFeedbackOptionsBuilderProvider) {
    return new Feedback(gcoreFeedbackBuilder, gcoreFeedbackOptionsBuilderProvider);
  }
}
