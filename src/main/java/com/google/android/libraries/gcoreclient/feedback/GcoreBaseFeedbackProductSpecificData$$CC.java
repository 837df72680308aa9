package com.google.android.libraries.gcoreclient.feedback;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Default implementations for {@link GcoreBaseFeedbackProductSpecificData}; both return no data.
 */
public abstract class GcoreBaseFeedbackProductSpecificData$$CC {
    /**
     * Static default bodies for the interface getters; null means no PSD or PSBD is supplied.
     */
    @Nullable
    public static List getAsyncFeedbackPsd(GcoreBaseFeedbackProductSpecificData data) {
        return null;
    }

    @Nullable
    public static List getAsyncFeedbackPsbd(GcoreBaseFeedbackProductSpecificData data) {
        return null;
    }
}
