/*
 * Binder proxy for IDynamiteLoaderV2 with one call. It sends two object wrappers, a string and an
 * int under transaction code 2, and returns the wrapper built from the reply's strong binder.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.zzey;
import com.google.android.gms.internal.zzfa;

public final class zzn extends zzey implements zzm {
    zzn(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final IObjectWrapper zza(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel data = zzbb();
        zzfa.zza(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        // The second wrapper is written last, after the int, so the remote side must read it in
        // that position.
        zzfa.zza(data, iObjectWrapper2);
        Parcel reply = zza(2, data);
        IObjectWrapper result = IObjectWrapper.zza.zzax(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
