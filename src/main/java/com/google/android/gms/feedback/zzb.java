/*
 * Supplies this API's client: zza builds a zzcki from the context, looper, connection callbacks,
 * failure listener and ClientSettings.
 */
package com.google.android.gms.feedback;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.zzcki;

final class zzb extends Api.zza {
    @Override
    public final Api.zze zza(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // zzcki receives ClientSettings last, after the two listeners, which is not the order of
        // zza's own parameters.
        return new zzcki(context, looper, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }
}
