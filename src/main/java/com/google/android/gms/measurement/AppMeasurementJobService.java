/*
 * Job-scheduler entry point that passes creation, destruction, job starts, unbind and rebind to a
 * single zzddg, built lazily around this service. It also implements the zzddk callbacks for that
 * delegate in a job setting: zza ends a job through jobFinished, zzn does nothing, and
 * callServiceStopSelfResult throws UnsupportedOperationException.
 */
package com.google.android.gms.measurement;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.support.annotation.MainThread;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzddg;
import com.google.android.gms.internal.zzddk;

@TargetApi(24)
public final class AppMeasurementJobService extends JobService implements zzddk {
    private zzddg<AppMeasurementJobService> serviceDelegate;

    /**
     * Whichever lifecycle call comes first builds the delegate, and every later call shares that
     * same instance.
     */
    private final zzddg<AppMeasurementJobService> getServiceDelegate() {
        if (this.serviceDelegate == null) {
            this.serviceDelegate = new zzddg<>(this);
        }
        return this.serviceDelegate;
    }

    @Override
    @TargetApi(24)
    @Hide
    public final void zza(JobParameters jobParameters, boolean z) {
        // The boolean is ignored; passing false to jobFinished tells the scheduler the job should
        // not be rescheduled.
        jobFinished(jobParameters, false);
    }

    @Override
    @Hide
    public final void zzn(Intent intent) {
    }

    @Override
    @Hide
    public final boolean callServiceStopSelfResult(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @MainThread
    public final void onCreate() {
        super.onCreate();
        // The base class is set up before the delegate's onCreate runs, while onDestroy reverses
        // this order so the delegate is torn down first.
        getServiceDelegate().onCreate();
    }

    @Override
    @MainThread
    public final void onDestroy() {
        getServiceDelegate().onDestroy();
        super.onDestroy();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        return getServiceDelegate().onStartJob(jobParameters);
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the scheduler not to retry a job that is stopped before it
        // finishes.
        return false;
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
