/*
 * Forwards each broadcast to a lazily created zzdag, with itself as the zzdai callback, like the
 * install-referrer receiver. Because it is a WakefulBroadcastReceiver, its doStartService starts
 * the target service while holding a wake lock.
 */
package com.google.android.gms.measurement;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.MainThread;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.internal.zzdag;
import com.google.android.gms.internal.zzdai;

public final class AppMeasurementReceiver extends WakefulBroadcastReceiver implements zzdai {
    private zzdag receiverDelegate;

    @Override
    @MainThread
    public final void doStartService(Context context, Intent intent) {
        // The wake lock stays held until completeWakefulIntent is called with this intent, which
        // AppMeasurementService.zzn does.
        startWakefulService(context, intent);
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
