/*
 * Exposes the Play services Feedback API descriptor through the Gcore API interfaces. The
 * constructor is private, so only the nested Builder creates instances, and build returns the
 * instance that builder made.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.feedback.Feedback;
import com.google.android.libraries.gcoreclient.common.api.support.BaseGcoreApi;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackApi;

/**
 * Represents the Feedback API
 */
public class GcoreFeedbackApiImpl implements
    GcoreFeedbackApi<BaseGcoreApi.BaseGcoreApiOptions.BaseGcoreNoOptions>,
    BaseGcoreApi<BaseGcoreApi.BaseGcoreApiOptions.BaseGcoreNoOptions> {
  private GcoreFeedbackApiImpl() {
  }

  @Override
  public Api getApi() {
    return Feedback.API;
  }

  /**
   * Builder for the Gcore Feedback API.
   */
  public static class Builder implements GcoreFeedbackApi.Builder {
    /**
     * Built once per Builder, so repeated build calls on one builder return the same object.
     */
    GcoreFeedbackApiImpl api;

    public Builder() {
      api = new GcoreFeedbackApiImpl();
    }

    /**
     * Returns the {@link GcoreFeedbackApi} instance.
     *
     * @return GCore feedback API
     */
    @Override
    public GcoreFeedbackApi build() {
      return api;
    }
  }
}
