/*
 * Rebuilds a LogOptions from a Parcel: id 2 is a string read by zzq, id 3 is a boolean read by
 * zzc, other ids go to zzb, and the two values reach the constructor in id order.
 */
package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzblo;

@Hide
public final class zzj implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new LogOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Set before end is read, but assigned again only inside the loop, so it stays false when
        // id 3 is absent.
        boolean flagField3 = false;
        int end = zzblo.zze(parcel);
        String stringField2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 2:
                    stringField2 = zzblo.zzq(parcel, readInt);
                    break;
                case 3:
                    flagField3 = zzblo.zzc(parcel, readInt);
                    break;
                default:
                    zzblo.zzb(parcel, readInt);
                    break;
            }
        }
        zzblo.zzag(parcel, end);
        // A repeated id keeps its last value.
        return new LogOptions(stringField2, flagField3);
    }
}
