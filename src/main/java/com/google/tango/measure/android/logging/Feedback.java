package com.google.tango.measure.android.logging;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedback;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This class allows the application to open a feedback UI for the Feedback Service.
 */
public class Feedback {

  private final GcoreFeedback.Builder gcoreFeedbackBuilder;
  /**
   * A provider rather than a builder, so each launch asks for its own options builder.
   */
  private final Provider<GcoreFeedbackOptions.Builder> gcoreFeedbackOptionsBuilderProvider;

  @Inject
  public Feedback(GcoreFeedback.Builder gcoreFeedbackBuilder,
      Provider<GcoreFeedbackOptions.Builder> gcoreFeedbackOptionsBuilderProvider) {
    this.gcoreFeedbackBuilder = gcoreFeedbackBuilder;
    this.gcoreFeedbackOptionsBuilderProvider = gcoreFeedbackOptionsBuilderProvider;
  }

  /**
   * Launches the feedback UI for the given activity, using the provided bitmap as a screenshot.
   */
  public void startFeedbackWithScreenshot(Activity activity, Bitmap screenshot) {
    // The feedback client is built on every call because it is bound to the given activity.
    GcoreFeedback gcoreFeedback = gcoreFeedbackBuilder.build(activity);
    GcoreFeedbackOptions gcoreFeedbackOptions =
        gcoreFeedbackOptionsBuilderProvider.get().setScreenshot(screenshot).build();
    gcoreFeedback.startFeedback(gcoreFeedbackOptions);
  }
}
