/*
 * Rebuilds a FileTeleporter from a Parcel: id 2 reads a ParcelFileDescriptor through its CREATOR,
 * ids 3 and 4 read strings with zzq, and any other id goes to zzb. The three locals reach the
 * constructor in id order, each left null if its id is absent.
 */
package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzblo;

@Hide
public final class zzi implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The returned array has i null slots and its runtime type is FileTeleporter[].
        return new FileTeleporter[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzblo.zze(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        String stringField3 = null;
        String stringField4 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 2:
                    parcelFileDescriptor = zzblo.zza(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    stringField3 = zzblo.zzq(parcel, readInt);
                    break;
                case 4:
                    stringField4 = zzblo.zzq(parcel, readInt);
                    break;
                default:
                    // Without this skip, the next readInt would fall inside an unknown field's
                    // payload.
                    zzblo.zzb(parcel, readInt);
                    break;
            }
        }
        zzblo.zzag(parcel, end);
        return new FileTeleporter(parcelFileDescriptor, stringField3, stringField4);
    }
}
