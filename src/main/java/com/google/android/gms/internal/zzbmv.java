/*
 * Rebuilds zzbmt objects from a Parcel as a Parcelable.Creator. createFromParcel reads tagged
 * fields up to a bound taken before the loop, keeps ids 1 to 3 in locals, and hands them to the
 * zzbmt constructor in id order. newArray supplies typed zzbmt arrays.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;

@Hide
public final class zzbmv implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzbmt[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzblo.zze(parcel);
        // Fields absent from the parcel keep these defaults, so zzbmt then receives 0, null or 0
        // for them.
        int field3 = 0;
        int field1 = 0;
        String field2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (0xffff & readInt) {
                case 1:
                    field1 = zzblo.zzg(parcel, readInt);
                    break;
                case 2:
                    field2 = zzblo.zzq(parcel, readInt);
                    break;
                case 3:
                    field3 = zzblo.zzg(parcel, readInt);
                    break;
                // Unknown ids go to zzblo.zzb rather than failing, so extra fields do not abort
                // the read.
                default:
                    zzblo.zzb(parcel, readInt);
                    break;
            }
        }
        zzblo.zzag(parcel, end);
        // Arguments follow field ids 1, 2, 3, not the order the locals were declared in.
        return new zzbmt(field1, field2, field3);
    }
}
