/*
 * Runnable that calls the callable once and completes the given zzp with its return value, or with
 * the Exception it throws.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;

final class zzq implements Runnable {
    private zzp zzpri;

    zzq(zzp task, Callable callable) {
        this.zzpri = task;
        this.val$callable = callable;
    }

    private Callable val$callable;

    @Override
    public final void run() {
        try {
            this.zzpri.setResult(this.val$callable.call());
        } catch (Exception e) {
            this.zzpri.setException(e);
        }
    }
}
