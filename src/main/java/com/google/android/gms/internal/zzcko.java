/*
 * Measures elapsed time. zzaxk records a start reading, and zzaxl returns the milliseconds since
 * then. Readings come from zzaxm, which uses System.nanoTime unless a stored time is pending in
 * zzitq. A value of -1 marks either field as unset.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzau;

import java.util.concurrent.TimeUnit;

public final class zzcko {
    private long zzitq;
    private long zzitr;

    public zzcko() {
        this(-1L);
    }

    private zzcko(long time) {
        this.zzitq = -1L;
        this.zzitr = -1L;
    }

    /**
     * Returns this so a start can be chained, e.g. new zzcko().zzaxk().
     */
    public final zzcko zzaxk() {
        this.zzitr = zzaxm();
        return this;
    }

    public final long zzaxl() {
        // The -1 start is rejected here, so zzaxk must run first. Example: a start of 5,000,000 ns
        // and a reading of 12,900,000 ns give 7,900,000 ns, which toMillis truncates to 7.
        zzau.checkArgument(this.zzitr != -1);
        return TimeUnit.NANOSECONDS.toMillis(zzaxm() - this.zzitr);
    }

    // Returns a stored time once if one is set, otherwise the current time
    private final long zzaxm() {
        if (this.zzitq == -1) {
            return System.nanoTime();
        }
        long saved = this.zzitq;
        this.zzitq = -1L;
        return saved;
    }
}
