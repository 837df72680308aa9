/*
 * Boolean flag. zza asks the provider for the value under this flag's key, default and source, and
 * returns the default if the provider call throws RemoteException.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

public final class zzcmo extends zzcmm {
    public zzcmo(int source, String key, Boolean defaultValue) {
        super(0, key, defaultValue);
    }

    private final Boolean zzb(zzcmu provider) {
        try {
            return provider.getBooleanFlagValue(getKey(), (Boolean) zzjk(), getSource());
        } catch (RemoteException e) {
            return (Boolean) zzjk();
        }
    }

    /**
     * Implements the raw base method, so the Boolean result is returned as Object.
     */
    @Override // com.google.android.gms.internal.zzcmm
    public final Object zza(zzcmu provider) {
        return zzb(provider);
    }
}
