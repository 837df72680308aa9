/*
 * Makes named threads for executors. Each thread comes from the default thread factory and runs
 * its task inside a zzbmy wrapper that sets priority 0 first. Each thread is named with the base
 * name plus a per-factory counter in brackets, e.g. "io[0]", then "io[1]".
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzau;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class zzbmx implements ThreadFactory {
    private final AtomicInteger zzhpa;
    private final ThreadFactory zzhpb;
    private final String zzhoz;
    private final int mPriority;

    public zzbmx(String name) {
        this(name, 0);
    }

    private zzbmx(String name, int priority) {
        this.zzhpa = new AtomicInteger();
        this.zzhpb = Executors.defaultThreadFactory();
        this.zzhoz = zzau.checkNotNull(name, "Name must not be null");
        this.mPriority = 0;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.zzhpb.newThread(new zzbmy(runnable, 0));
        String baseName = String.valueOf(this.zzhoz);
        // The atomic counter keeps names distinct when threads are created concurrently; it starts
        // at 0.
        int andIncrement = this.zzhpa.getAndIncrement();
        // A capacity of 13 extra characters covers the two brackets plus the longest int text, 11
        // characters as in -2147483648.
        newThread.setName(new StringBuilder(String.valueOf(baseName).length() + 13).append(baseName).append("[").append(andIncrement).append("]").toString());
        return newThread;
    }
}
