/*
 * Routes the gcore feedback calls to a GMSCore FeedbackClient. Options made by
 * GcoreFeedbackOptionsImpl builders are unwrapped to FeedbackOptions and passed to the client.
 * Each call then returns a pending result that is already complete with a success status, wrapped
 * by GcoreWrapper. The client call's own return value is not consulted. Instances come only from
 * the nested Builder, which takes a Context either directly or from an API client.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.feedback.FeedbackClient;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.GcorePendingResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreStatus;
import com.google.android.libraries.gcoreclient.common.api.support.GcoreWrapper;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedback;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;

/**
 * A GMSCore-backed implementation of {@code GcoreFeedback}.
 */
public class GcoreFeedbackImpl implements GcoreFeedback {
  /**
   * One shared status object is reused by every call, which works because a fixed success status
   * carries no per-call state.
   */
  private static final Status RESULT_SUCCESS = new Status(CommonStatusCodes.SUCCESS);

  private final GcoreWrapper wrapper;
  private final FeedbackClient feedbackClient;

  private GcoreFeedbackImpl(Context context, GcoreWrapper wrapper) {
    this.wrapper = wrapper;
    // One client is made per instance from the given context and is used for all later calls.
    feedbackClient = new FeedbackClient(context);
  }

  @Override
  public GcorePendingResult<GcoreStatus> silentSendFeedback(GcoreFeedbackOptions options) {
    feedbackClient.silentSendFeedback(unwrap(options));
    return wrapper.wrap(PendingResults.immediatePendingResult(RESULT_SUCCESS));
  }

  @Override
  public GcorePendingResult<GcoreStatus> startFeedback(GcoreFeedbackOptions options) {
    feedbackClient.startFeedback(unwrap(options));
    return wrapper.wrap(PendingResults.immediatePendingResult(RESULT_SUCCESS));
  }

  @Override
  public GcorePendingResult<GcoreStatus> startFeedback() {
    // Passing null means the feedback flow starts with no caller-supplied options.
    feedbackClient.startFeedback(null);
    return wrapper.wrap(PendingResults.immediatePendingResult(RESULT_SUCCESS));
  }

  @Override
  public String getAnonymousAccount() {
    // A fixed literal, independent of any account the client knows about.
    return "anonymous";
  }

  // Extracts GMSCore-based FeedbackOptions object.
  private FeedbackOptions unwrap(GcoreFeedbackOptions options) {
    // The cast requires options built by GcoreFeedbackOptionsImpl builders; any other
    // GcoreFeedbackOptions implementation causes a ClassCastException here.
    return ((GcoreFeedbackOptionsImpl) options).unwrap();
  }

  /**
   * Builder for GcoreFeedbackImpl
   */
  public static class Builder extends BaseGcoreFeedbackImpl.Builder {
    @Override
    public GcoreFeedback build(Context context) {
      return new GcoreFeedbackImpl(context, new GcoreWrapper());
    }

    @Override
    public GcoreFeedback build(GcoreGoogleApiClient client) {
      // Only the API client's context is taken; the client itself is not kept or connected.
      return new GcoreFeedbackImpl(client.getContext(), new GcoreWrapper());
    }
  }
}
