/*
 * A Feedback.zza call that sends its stored FeedbackOptions to a zzcki client. When the options
 * carry product-specific data from zzaxj, that data first goes to Feedback.access$2600 along with
 * the context, the app cache directory and zzisq.
 */
package com.google.android.gms.feedback;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzcki;

import java.io.File;

final class zzc extends Feedback.zza {
    private FeedbackOptions zzisp;
    private Context val$context;
    private long zzisq;

    zzc(GoogleApiClient client, FeedbackOptions feedbackOptions2, Context context2, long timestamp2) {
        super(client);
        this.zzisp = feedbackOptions2;
        this.val$context = context2;
        this.zzisq = timestamp2;
    }

    @Override
    protected final void zza(Api.zzb client) throws RemoteException {
        zzcki feedbackClient = (zzcki) client;
        // A null zzisp or a null zzaxj result skips the cache-directory step and falls through to
        // the one-argument zza at the end.
        if (this.zzisp != null) {
            BaseFeedbackProductSpecificData baseFeedbackProductSpecificData = this.zzisp.zzaxj();
            if (baseFeedbackProductSpecificData != null) {
                File cacheDir = this.val$context.getCacheDir();
                // Runs before the client call and uses the same zzisq value that is then passed to
                // the two-argument zza.
                Feedback.access$2600(this.val$context, baseFeedbackProductSpecificData, cacheDir, this.zzisq);
                feedbackClient.zza(this.zzisp, this.zzisq);
                setResult(Status.zzgvb);
                return;
            }
        }
        feedbackClient.zza(this.zzisp);
        setResult(Status.zzgvb);
    }
}
