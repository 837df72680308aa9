/*
 * Supplies the two integer lookups that zzg combines; only zzc may throw DynamiteModule.zzc.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

import com.google.android.gms.common.internal.Hide;

@Hide
public interface zzi {
    int zzc(Context context, String str, boolean z) throws DynamiteModule.zzc;

    int zzy(Context context, String str);
}
