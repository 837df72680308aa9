/*
 * Holds the API client and wrapper shared by feedback implementations. Subclasses receive both
 * through the constructor, and each builder instance starts with its own new GcoreWrapper.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.support.GcoreWrapper;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedback;

/**
 * Wrapper of AndroidFW Feedback
 */
abstract class BaseGcoreFeedbackImpl implements GcoreFeedback {
    GcoreGoogleApiClient client;
    GcoreWrapper wrapper;

    BaseGcoreFeedbackImpl(GcoreGoogleApiClient client, GcoreWrapper wrapper) {
        this.client = client;
        this.wrapper = wrapper;
    }

    /**
     * The wrapper is created when the builder is constructed, not shared between builders.
     */
    public static abstract class Builder implements GcoreFeedback.Builder {
        GcoreWrapper wrapper = new GcoreWrapper();
    }
}
