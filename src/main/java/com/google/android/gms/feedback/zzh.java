/*
 * Rebuilds a FeedbackOptions from a Parcel with the same header loop as the ErrorReport reader.
 * The low 16 bits of each header select a field, the matching zzblo reader fills a local, and any
 * other id goes to zzb. The thirteen locals, for ids 2, 3 and 5 through 15, are then passed to the
 * FeedbackOptions constructor in id order.
 */
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzblo;

import java.util.ArrayList;

@Hide
public final class zzh implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new FeedbackOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzblo.zze(parcel);
        // An id absent from the parcel leaves its local at null or false, and that default reaches
        // the constructor.
        String stringField2 = null;
        Bundle bundle = null;
        String stringField5 = null;
        ApplicationErrorReport applicationErrorReport = null;
        String stringField7 = null;
        BitmapTeleporter bitmapTeleporter = null;
        String stringField9 = null;
        ArrayList arrayList = null;
        boolean flagField11 = false;
        ThemeSettings themeSettings = null;
        LogOptions logOptions = null;
        boolean flagField14 = false;
        Bitmap bitmap = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // There is no case 4, so a header whose low 16 bits are 4 goes to default like any
            // unknown id; for example, 0x00080004 is skipped.
            switch (65535 & readInt) {
                case 2:
                    stringField2 = zzblo.zzq(parcel, readInt);
                    break;
                case 3:
                    bundle = zzblo.zzs(parcel, readInt);
                    break;
                case 5:
                    stringField5 = zzblo.zzq(parcel, readInt);
                    break;
                case 6:
                    applicationErrorReport = zzblo.zza(parcel, readInt, ApplicationErrorReport.CREATOR);
                    break;
                case 7:
                    stringField7 = zzblo.zzq(parcel, readInt);
                    break;
                case 8:
                    bitmapTeleporter = zzblo.zza(parcel, readInt, BitmapTeleporter.CREATOR);
                    break;
                case 9:
                    stringField9 = zzblo.zzq(parcel, readInt);
                    break;
                case 10:
                    // Here FileTeleporter values arrive as an ArrayList built by the
                    // three-argument zzc, unlike id 48 of ErrorReport, which is read into an
                    // array.
                    arrayList = zzblo.zzc(parcel, readInt, FileTeleporter.CREATOR);
                    break;
                case 11:
                    flagField11 = zzblo.zzc(parcel, readInt);
                    break;
                case 12:
                    themeSettings = zzblo.zza(parcel, readInt, ThemeSettings.CREATOR);
                    break;
                case 13:
                    logOptions = zzblo.zza(parcel, readInt, LogOptions.CREATOR);
                    break;
                case 14:
                    flagField14 = zzblo.zzc(parcel, readInt);
                    break;
                case 15:
                    bitmap = zzblo.zza(parcel, readInt, Bitmap.CREATOR);
                    break;
                default:
                    // Skipping through zzb keeps the position aligned on the next header when an
                    // unhandled id appears.
                    zzblo.zzb(parcel, readInt);
                    break;
            }
        }
        zzblo.zzag(parcel, end);
        // A repeated id keeps only its last value, since each case overwrites its local.
        return new FeedbackOptions(stringField2, bundle, stringField5, applicationErrorReport, stringField7, bitmapTeleporter, stringField9, arrayList, flagField11, themeSettings, logOptions, flagField14, bitmap);
    }
}
