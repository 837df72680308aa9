package com.google.android.libraries.gcoreclient.feedback;

import com.google.android.libraries.gcoreclient.common.api.GcoreApi;

/**
 * Wrapper of AndroidFW Feedback API
 *
 * @param <O> one of {@link com.google.android.libraries.gcoreclient.common.api
 *        .GcoreApi.GcoreApiOptions.GcoreNoOptions}
 */
public interface GcoreFeedbackApi<O extends GcoreApi.GcoreApiOptions.GcoreNoOptions> extends GcoreApi<O> {

  /**
   * Builder for {@link GcoreFeedbackApi} objects.
   */
  public interface Builder {

    /**
     * Create a {@link com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackApi}
     * instance.
     * @return GCore feedback API
     */
    <O extends GcoreApi.GcoreApiOptions.GcoreNoOptions> GcoreFeedbackApi<O> build();
  }
}
