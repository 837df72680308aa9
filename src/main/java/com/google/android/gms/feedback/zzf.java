/*
 * A Feedback.zza call that hands its stored FeedbackOptions, Bundle and zzisq to zza on the object
 * returned by the client's zzapn, cast to zzckl.
 */
package com.google.android.gms.feedback;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzcki;
import com.google.android.gms.internal.zzckl;

final class zzf extends Feedback.zza {
    private Bundle zzist;
    private FeedbackOptions zzisp;
    private long zzisq;

    zzf(GoogleApiClient client, FeedbackOptions feedbackOptions2, Bundle extraBundle2, long timestamp2) {
        super(client);
        this.zzisp = feedbackOptions2;
        this.zzist = extraBundle2;
        this.zzisq = timestamp2;
    }

    @Override
    protected final void zza(Api.zzb client) throws RemoteException {
        zzcki feedbackClient = (zzcki) client;
        try {
            ((zzckl) feedbackClient.zzapn()).zza(this.zzisp, this.zzist, this.zzisq);
            setResult(Status.zzgvb);
        } catch (Exception e) {
            Log.e("gF_Feedback", "Requesting to save the async feedback psbd failed!", e);
            zzy(Feedback.zziso);
        }
    }
}
