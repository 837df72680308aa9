/*
 * Mutable result holder filled by zzg; all three fields start at 0.
 */
package com.google.android.gms.dynamite;

import com.google.android.gms.common.internal.Hide;

@Hide
public final class zzj {
    public int zzisg = 0;
    public int zzish = 0;
    public int zzisi = 0;
}
