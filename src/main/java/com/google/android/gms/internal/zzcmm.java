/*
 * Base for typed configuration flags, each with a source, a key and a default value. Every new
 * flag is passed to zzcmx.zzaya().zza. Subclasses implement zza to read the current value from a
 * zzcmu provider. The static zzb methods create Boolean, int and long flags.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.Hide;

@Hide
public abstract class zzcmm<T> {
    private final T zzblv;
    private final String zzblu;
    private final int zzblt;

    zzcmm(int source, String key, T defaultValue) {
        this.zzblt = source;
        this.zzblu = key;
        this.zzblv = defaultValue;
        // Done as the final step, after all fields are set, so that call sees a flag whose key and
        // default are already filled in.
        zzcmx.zzaya().zza(this);
    }

    public final String getKey() {
        return this.zzblu;
    }

    public final T zzjk() {
        return this.zzblv;
    }

    @Hide
    protected abstract T zza(zzcmu provider);

    @Hide
    public static zzcmo zzb(int source, String key, Boolean defaultValue) {
        return new zzcmo(0, key, defaultValue);
    }

    @Hide
    public static zzcmp zzb(int source, String key, int defaultValue) {
        return new zzcmp(0, key, defaultValue);
    }

    @Hide
    public static zzcmq zzb(int source, String key, long defaultValue) {
        return new zzcmq(0, key, defaultValue);
    }

    @Hide
    public final int getSource() {
        return this.zzblt;
    }
}
