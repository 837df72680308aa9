/*
 * Rebuilds a ThemeSettings from a Parcel: ids 2 and 3 are ints read by zzg, other ids go to zzb,
 * and each value stays 0 when its id is absent.
 */
package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzblo;

@Hide
public final class zzk implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ThemeSettings[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzblo.zze(parcel);
        // intField3 is declared before intField2, but the constructor still takes id 2 first;
        // swapping the arguments would swap the two values.
        int intField3 = 0;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 2:
                    intField2 = zzblo.zzg(parcel, readInt);
                    break;
                case 3:
                    intField3 = zzblo.zzg(parcel, readInt);
                    break;
                default:
                    zzblo.zzb(parcel, readInt);
                    break;
            }
        }
        zzblo.zzag(parcel, end);
        // A parcel with only id 3 set to 5 yields ThemeSettings(0, 5).
        return new ThemeSettings(intField2, intField3);
    }
}
