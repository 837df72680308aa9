/*
 * String flag. It reads its value through provider.getStringFlagValue with key, default and
 * source, and falls back to the default when a RemoteException occurs.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

public final class zzcmr extends zzcmm {
    public zzcmr(int source, String key, String defaultValue) {
        super(0, key, defaultValue);
    }

    private final String zze(zzcmu provider) {
        try {
            return provider.getStringFlagValue(getKey(), (String) zzjk(), getSource());
        } catch (RemoteException e) {
            return (String) zzjk();
        }
    }

    /**
     * Implements the raw base method, so the String result is returned as Object.
     */
    @Override // com.google.android.gms.internal.zzcmm
    public final Object zza(zzcmu provider) {
        return zze(provider);
    }
}
