/*
 * Gathers flags. zza appends each flag it receives to an ArrayList in arrival order; two further
 * lists are typed for zzcmr string flags.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.Hide;

import java.util.ArrayList;
import java.util.Collection;

@Hide
public final class zzcms {
    private final Collection<zzcmm> zzblw = new ArrayList();
    private final Collection<zzcmr> zzblx = new ArrayList();
    private final Collection<zzcmr> zzbly = new ArrayList();

    /**
     * Adding the same flag twice stores it twice, and ArrayList is not thread-safe, so callers on
     * several threads need their own locking.
     */
    public final void zza(zzcmm flag) {
        this.zzblw.add(flag);
    }
}
