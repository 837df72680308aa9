/*
 * Client proxy for the feedback service Binder interface. Each method gets a request Parcel from
 * zzbb, writes its arguments in a fixed order, and sends them under its own transaction code: 1,
 * 3, 4, 5 or 6. The service must read the same codes and order. The boolean calls read their
 * answer from the reply, then recycle it.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;

public final class zzckm extends zzey implements zzckl {
    zzckm(IBinder iBinder) {
        // The descriptor string names the interface that both sides must agree on.
        super(iBinder, "com.google.android.gms.feedback.internal.IFeedbackService");
    }

    @Override // com.google.android.gms.internal.zzckl
    public final boolean zza(ErrorReport errorReport) throws RemoteException {
        Parcel data = zzbb();
        zzfa.zza(data, errorReport);
        // Code 1; the reply is read before it is recycled, since it cannot be used afterwards.
        Parcel reply = zza(1, data);
        boolean result = zzfa.zza(reply);
        reply.recycle();
        return result;
    }

    @Override // com.google.android.gms.internal.zzckl
    public final boolean zzb(ErrorReport errorReport) throws RemoteException {
        Parcel data = zzbb();
        zzfa.zza(data, errorReport);
        // Same shape as zza(ErrorReport), but sent under code 3.
        Parcel reply = zza(3, data);
        boolean result = zzfa.zza(reply);
        reply.recycle();
        return result;
    }

    @Override // com.google.android.gms.internal.zzckl
    public final void zza(Bundle bundle, long value) throws RemoteException {
        Parcel data = zzbb();
        zzfa.zza(data, bundle);
        // The long follows the Bundle, matching the order the service reads.
        data.writeLong(value);
        zzb(4, data);
    }

    @Override // com.google.android.gms.internal.zzckl
    public final void zza(FeedbackOptions feedbackOptions, Bundle bundle, long value) throws RemoteException {
        Parcel data = zzbb();
        zzfa.zza(data, feedbackOptions);
        zzfa.zza(data, bundle);
        data.writeLong(value);
        zzb(5, data);
    }

    @Override // com.google.android.gms.internal.zzckl
    public final void zza(ErrorReport errorReport, long value) throws RemoteException {
        Parcel data = zzbb();
        zzfa.zza(data, errorReport);
        data.writeLong(value);
        // Sent through zzc rather than zzb, unlike the other two calls that return nothing.
        zzc(6, data);
    }
}
