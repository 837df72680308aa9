/*
 * Declares the Feedback API from a client key and a builder. Static methods wrap each request in a
 * zzm-based call object and queue it with GoogleApiClient.zzd, which returns a PendingResult. The
 * first zza overload also captures the caller's context and a nanoTime timestamp. A private helper
 * runs two feedback jobs on separate low-priority threads and is reachable from the package
 * through a bridge method.
 */
package com.google.android.gms.feedback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzm;
import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzcki;
import com.google.android.gms.internal.zzckj;
import com.google.android.gms.internal.zzckk;

import java.io.File;

public final class Feedback {
    public static final String ANONYMOUS = "anonymous";
    static final Status zziso = new Status(13);
    private static final Api.zzf<zzcki> zzeim = new Api.zzf<>();
    private static final Api.zza<zzcki, Api.ApiOptions.NoOptions> zzein = new com.google.android.gms.feedback.zzb();
    /**
     * zzein and zzeim are declared above this line because static fields initialize in textual
     * order. Placed after API, they would still be null when it is built.
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Feedback.API", zzein, zzeim);

    @VisibleForTesting
    abstract static class zza extends zzm {
        public zza(GoogleApiClient googleApiClient) {
            super(Feedback.API, googleApiClient);
        }

        @Override
        @Hide
        public final void setResult(Object obj) {
            // Narrows the object to Status, so passing anything else fails with a
            // ClassCastException.
            super.setResult((Status) obj);
        }

        @Override
        public final Result zza(Status status) {
            // A null status is replaced by Status.zzgvd, so this method never returns null.
            return status == null ? Status.zzgvd : status;
        }
    }

    private Feedback() {
    }

    public static FeedbackClient getClient(@NonNull Context context) {
        return new FeedbackClient(context);
    }

    @Deprecated
    public static PendingResult<Status> zza(@NonNull GoogleApiClient googleApiClient, @Nullable FeedbackOptions feedbackOptions) {
        // The timestamp is taken when the request is made, before it is queued, and is handed to
        // zzc along with the client's context.
        long nanoTime = System.nanoTime();
        Context context = googleApiClient.getContext();
        return googleApiClient.zzd(new zzc(googleApiClient, feedbackOptions, context, nanoTime));
    }

    private static void zza(@NonNull Context context, @NonNull BaseFeedbackProductSpecificData baseFeedbackProductSpecificData, @Nullable File file, long j) {
        // Each job gets its own thread. Only the first job receives the possibly null file, and
        // both share the timestamp j.
        zzh(new zzckj(context, baseFeedbackProductSpecificData, file, j));
        zzh(new zzckk(context, baseFeedbackProductSpecificData, j));
    }

    private static void zzh(@NonNull Runnable runnable) {
        Thread thread = new Thread(runnable, "Feedback");
        // Priority 4 is one below Thread.NORM_PRIORITY (5), so these threads yield to normal work.
        thread.setPriority(4);
        thread.start();
    }

    @Deprecated
    public static PendingResult<Status> zzb(GoogleApiClient googleApiClient, @Nullable FeedbackOptions feedbackOptions) {
        return googleApiClient.zzd(new zzd(googleApiClient, feedbackOptions));
    }

    @Hide
    public static PendingResult<Status> zza(GoogleApiClient googleApiClient, Bundle bundle, long j) {
        return googleApiClient.zzd(new zze(googleApiClient, bundle, j));
    }

    @Hide
    public static PendingResult<Status> zza(GoogleApiClient googleApiClient, FeedbackOptions feedbackOptions, Bundle bundle, long j) {
        return googleApiClient.zzd(new zzf(googleApiClient, feedbackOptions, bundle, j));
    }

    /**
     * Package-visible bridge to the private zza helper, letting other classes in the package start
     * the two feedback threads.
     */
    static void access$2600(Context context, BaseFeedbackProductSpecificData baseFeedbackProductSpecificData, File file, long j) {
        zza(context, baseFeedbackProductSpecificData, file, j);
    }
}
