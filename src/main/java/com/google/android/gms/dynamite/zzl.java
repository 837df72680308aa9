/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method fills a Parcel obtained
 * from zzbb, sends it through zzey's zza with a transaction code, reads one value from the reply,
 * and recycles the reply before returning.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.zzey;
import com.google.android.gms.internal.zzfa;

public final class zzl extends zzey implements zzk {
    zzl(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final IObjectWrapper zza(IObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel data = zzbb();
        zzfa.zza(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        // Transaction code 2. The argument order (wrapper, string, int) must match what the
        // receiving side reads.
        Parcel reply = zza(2, data);
        IObjectWrapper result = IObjectWrapper.zza.zzax(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int zza(IObjectWrapper iObjectWrapper, String str, boolean z) throws RemoteException {
        Parcel data = zzbb();
        zzfa.zza(data, iObjectWrapper);
        data.writeString(str);
        zzfa.zza(data, z);
        // Code 3 answers with an int. The boolean is written through zzfa rather than directly on
        // the Parcel.
        Parcel reply = zza(3, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
