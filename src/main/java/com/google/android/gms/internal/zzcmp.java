/*
 * Integer flag. It reads its value through provider.getIntFlagValue with key, default and source,
 * and falls back to the default when a RemoteException occurs.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

public final class zzcmp extends zzcmm {
    public zzcmp(int source, String key, Integer defaultValue) {
        super(0, key, defaultValue);
    }

    private final Integer zzc(zzcmu provider) {
        try {
            return provider.getIntFlagValue(getKey(), (Integer) zzjk(), getSource());
        } catch (RemoteException e) {
            return (Integer) zzjk();
        }
    }

    /**
     * Implements the raw base method, so the Integer result is returned as Object.
     */
    @Override // com.google.android.gms.internal.zzcmm
    public final Object zza(zzcmu provider) {
        return zzc(provider);
    }
}
