/*
 * Answers whether the app runs as an instant app. The answer is cached per application Context in
 * static fields under the class lock, so repeated calls with the same application skip the lookup.
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.util.zzq;

public final class zzbmz {
    private static Context zzhpc;
    private static Boolean zzhpd;

    public static synchronized boolean zzdb(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Reuse needs the very same application Context object; any other one triggers a fresh
        // check.
        if (zzhpc != null && zzhpd != null && zzhpc == applicationContext) {
            return zzhpd;
        }
        // Cleared before recomputing so that, if the check throws, the next call recomputes
        // instead of returning the old answer.
        zzhpd = null;
        if (zzq.isAtLeastO()) {
            zzhpd = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // On this path the answer depends only on whether this runtime class can be
                // loaded; the class itself is never used.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                zzhpd = true;
            } catch (ClassNotFoundException e) {
                zzhpd = false;
            }
        }
        zzhpc = applicationContext;
        return zzhpd;
    }
}
