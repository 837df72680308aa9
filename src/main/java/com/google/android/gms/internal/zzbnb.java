/*
 * Holds one process-wide zzbna, created lazily from the first Context passed to zzdd; later
 * Contexts are ignored once it exists.
 */
package com.google.android.gms.internal;

import android.content.Context;

public final class zzbnb {
    private static zzbnb zzhpf = new zzbnb();
    private zzbna zzhpe = null;

    /**
     * Synchronized on the singleton so that concurrent first calls create only one zzbna.
     */
    private final synchronized zzbna zzdc(Context context) {
        if (this.zzhpe == null) {
            // Prefers the application Context, falling back to the given one when that is null.
            this.zzhpe = new zzbna(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return this.zzhpe;
    }

    public static zzbna zzdd(Context context) {
        return zzhpf.zzdc(context);
    }
}
