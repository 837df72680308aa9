package com.google.android.libraries.gcoreclient.feedback;

import android.content.Context;

import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.GcorePendingResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreStatus;

/**
 * Wrapper for the com.google.android.gms Feedback class.
 */
public interface GcoreFeedback {

  /**
   * Interface for creating instances of GcoreFeedback
   */
  public interface Builder {
    /**
     * Get a reference to the Feedback capability from a context bound to a User
     *
     * @param context a context (usually an activity) bound to a User
     * @return a GcoreFeedback
     */
    public GcoreFeedback build(Context context);

    /**
     * Get a reference to the Feedback capability from a context not bound to a user
     *
     * @param client a {@link GcoreGoogleApiClient} built using {@link GcoreFeedbackApi}
     * @return a GcoreFeedback
     */
    public GcoreFeedback build(GcoreGoogleApiClient client);
  }

  public String getAnonymousAccount();

  /**
   * Starts interactive feedback with default options; the pending result reports the final status.
   */
  public GcorePendingResult<GcoreStatus> startFeedback();

  /**
   * Same flow as above, using options built through GcoreFeedbackOptions.Builder.
   */
  public GcorePendingResult<GcoreStatus> startFeedback(GcoreFeedbackOptions feedbackOptions);

  /**
   * Sends feedback without user interaction; PSD added through addPsdForSilentFeedback is meant
   * for this path.
   */
  public GcorePendingResult<GcoreStatus> silentSendFeedback(GcoreFeedbackOptions feedbackOptions);

}
