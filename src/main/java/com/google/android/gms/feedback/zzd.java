/*
 * A Feedback.zza call that passes its stored FeedbackOptions to the client's zzb and then sets
 * Status.zzgvb.
 */
package com.google.android.gms.feedback;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzcki;

final class zzd extends Feedback.zza {
    private FeedbackOptions zzisr;

    zzd(GoogleApiClient client, FeedbackOptions feedbackOptions2) {
        super(client);
        this.zzisr = feedbackOptions2;
    }

    @Override
    protected final void zza(Api.zzb client) throws RemoteException {
        ((zzcki) client).zzb(this.zzisr);
        // Reached only if zzb returns normally; a RemoteException from it leaves the method before
        // any result is set.
        setResult(Status.zzgvb);
    }
}
