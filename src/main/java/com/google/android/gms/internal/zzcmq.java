/*
 * Long flag. It reads its value through provider.getLongFlagValue with key, default and source,
 * and falls back to the default when a RemoteException occurs.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

public final class zzcmq extends zzcmm {
    public zzcmq(int source, String key, Long defaultValue) {
        super(0, key, defaultValue);
    }

    private final Long zzd(zzcmu provider) {
        try {
            return provider.getLongFlagValue(getKey(), (Long) zzjk(), getSource());
        } catch (RemoteException e) {
            return (Long) zzjk();
        }
    }

    /**
     * Implements the raw base method, so the Long result is returned as Object.
     */
    @Override // com.google.android.gms.internal.zzcmm
    public final Object zza(zzcmu provider) {
        return zzd(provider);
    }
}
