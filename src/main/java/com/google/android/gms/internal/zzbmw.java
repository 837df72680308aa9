/*
 * Adapts an Android Handler to java.util.concurrent.Executor, so each task passed to execute runs
 * later on the thread of the Looper given at construction, in posting order.
 */
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public final class zzbmw implements Executor {
    private final Handler mHandler;

    public zzbmw(Looper looper) {
        this.mHandler = new Handler(looper);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        // The boolean from post is discarded, so a runnable posted after the Looper has quit is
        // not run and no error is raised.
        this.mHandler.post(runnable);
    }
}
