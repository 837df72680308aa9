/*
 * Started and bound service that sends its whole lifecycle, including start commands and binding,
 * to a zzddg built on first use. The zzddk callbacks it supplies fit a started service: zzn
 * releases the wake lock taken by AppMeasurementReceiver, and callServiceStopSelfResult stops the
 * service by start id. zza, which the job service maps to jobFinished, throws here.
 */
package com.google.android.gms.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.MainThread;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzddg;
import com.google.android.gms.internal.zzddk;

public final class AppMeasurementService extends Service implements zzddk {
    private zzddg<AppMeasurementService> serviceDelegate;

    private final zzddg<AppMeasurementService> getServiceDelegate() {
        if (this.serviceDelegate == null) {
            this.serviceDelegate = new zzddg<>(this);
        }
        return this.serviceDelegate;
    }

    @Override
    @Hide
    public final void zza(JobParameters jobParameters, boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Hide
    public final void zzn(Intent intent) {
        // This releases the wake lock only when the intent came through startWakefulService; the
        // call is static, so using the receiver class name here is enough.
        AppMeasurementReceiver.completeWakefulIntent(intent);
    }

    @Override
    @Hide
    public final boolean callServiceStopSelfResult(int i) {
        // stopSelfResult stops the service only when i is the latest start id and returns true; an
        // older id leaves it running for newer commands.
        return stopSelfResult(i);
    }

    @Override
    @MainThread
    public final void onCreate() {
        super.onCreate();
        getServiceDelegate().onCreate();
    }

    @Override
    @MainThread
    public final void onDestroy() {
        getServiceDelegate().onDestroy();
        super.onDestroy();
    }

    @Override
    @MainThread
    public final int onStartCommand(Intent intent, int i, int i2) {
        return getServiceDelegate().onStartCommand(intent, i, i2);
    }

    @Override
    @MainThread
    public final IBinder onBind(Intent intent) {
        return getServiceDelegate().onBind(intent);
    }

    @Override
    @MainThread
    public final boolean onUnbind(Intent intent) {
        return getServiceDelegate().onUnbind(intent);
    }

    @Override
    @MainThread
    public final void onRebind(Intent intent) {
        getServiceDelegate().onRebind(intent);
    }
}
