/*
 * GoogleApi client for Feedback.API exposing two Task-returning calls. Each one routes through a
 * deprecated Feedback static method on asGoogleApiClient(), and zzan.zzb converts the resulting
 * PendingResult into a Task.
 */
package com.google.android.gms.feedback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.zzan;
import com.google.android.gms.tasks.Task;

public class FeedbackClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public FeedbackClient(@NonNull Context context) {
        // Options are null because the API is typed with NoOptions.
        super(context, Feedback.API, null, GoogleApi.zza.zzguc);
    }

    public Task<Void> startFeedback(@Nullable FeedbackOptions feedbackOptions) {
        // Feedback.zza also records a timestamp and the context, whereas silentSendFeedback's
        // Feedback.zzb passes only the client and options.
        return zzan.zzb(Feedback.zza(asGoogleApiClient(), feedbackOptions));
    }

    public Task<Void> silentSendFeedback(@Nullable FeedbackOptions feedbackOptions) {
        return zzan.zzb(Feedback.zzb(asGoogleApiClient(), feedbackOptions));
    }
}
