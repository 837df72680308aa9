/*
 * Receives broadcasts and forwards each one to a zzdag created on first use and kept for later
 * broadcasts on the same instance, handing itself to it as the zzdai callback; doGoAsync exposes
 * goAsync, while doStartService deliberately does nothing here.
 */
package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.MainThread;

import com.google.android.gms.internal.zzdag;
import com.google.android.gms.internal.zzdai;

public final class AppMeasurementInstallReferrerReceiver extends BroadcastReceiver implements zzdai {
    private zzdag receiverDelegate;

    @Override
    public final void doStartService(Context context, Intent intent) {
    }

    @Override
    public final PendingResult doGoAsync() {
        return goAsync();
    }

    @Override
    @MainThread
    public final void onReceive(Context context, Intent intent) {
        if (this.receiverDelegate == null) {
            this.receiverDelegate = new zzdag(this);
        }
        this.receiverDelegate.onReceive(context, intent);
    }
}
