/*
 * Rebuilds an ErrorReport from a Parcel by reading tagged fields one header at a time until the
 * end bound taken at the start. Each recognised id fills one local, typed by which zzblo reader
 * handles it (strings, ints, booleans, string arrays, bytes, Bundles or nested Parcelables), and
 * any other id is handed to zzblo.zzb. Once the loop stops, zzag is given the same end bound, and
 * the locals for ids 2 through 59 go to the ErrorReport constructor in ascending id order.
 */
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzblo;

import java.util.ArrayList;

@Hide
public final class zza implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ErrorReport[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below stops once dataPosition reaches end, so end bounds how much of the Parcel
        // this object consumes.
        int end = zzblo.zze(parcel);
        // Every local starts at null, 0 or false, so an id missing from the parcel reaches the
        // constructor as that default; for example, a parcel carrying only ids 2 and 3 yields
        // intField4 = 0 and bitmap = null.
        ApplicationErrorReport applicationErrorReport = null;
        String stringField3 = null;
        int intField4 = 0;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField10 = null;
        String stringField11 = null;
        int intField12 = 0;
        String stringField13 = null;
        String stringField14 = null;
        String stringField15 = null;
        String stringField16 = null;
        String stringField17 = null;
        // Ids 18, 19, 20 and 49 are the only string-array fields, and each is read with zzab.
        String[] stringsField18 = null;
        String[] stringsField19 = null;
        String[] stringsField20 = null;
        String stringField21 = null;
        String stringField22 = null;
        // Id 23 is the only byte-array field, read with zzt.
        byte[] bytes = null;
        int intField24 = 0;
        int intField25 = 0;
        int intField26 = 0;
        int intField27 = 0;
        String stringField28 = null;
        String stringField29 = null;
        String stringField30 = null;
        Bundle bundleField31 = null;
        boolean flagField32 = false;
        int intField33 = 0;
        int intField34 = 0;
        boolean flagField35 = false;
        String stringField36 = null;
        String stringField37 = null;
        int intField38 = 0;
        String stringField39 = null;
        String stringField40 = null;
        String stringField41 = null;
        String stringField42 = null;
        String stringField43 = null;
        String stringField44 = null;
        String stringField45 = null;
        BitmapTeleporter bitmapTeleporter = null;
        String stringField47 = null;
        FileTeleporter[] fileTeleporterArr = null;
        String[] stringsField49 = null;
        boolean flagField50 = false;
        String stringField51 = null;
        ThemeSettings themeSettings = null;
        LogOptions logOptions = null;
        String stringField54 = null;
        boolean flagField55 = false;
        Bundle bundleField56 = null;
        ArrayList arrayList = null;
        boolean flagField58 = false;
        Bitmap bitmap = null;
        // Each header carries the field id in its low 16 bits; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            // The header int is kept whole and passed to each reader, so readers get its upper 16
            // bits as well as the id.
            int readInt = parcel.readInt();
            // For example, readInt 0x00200007 masks to 7 and fills stringField7, while 0x0000003C
            // masks to 60, which has no case and goes to default.
            switch (65535 & readInt) {
                case 2:
                    // Ids 2, 46, 52, 53 and 59 each read one nested Parcelable via zza and that
                    // type's CREATOR; if the id is absent, the local stays null.
                    applicationErrorReport = zzblo.zza(parcel, readInt, ApplicationErrorReport.CREATOR);
                    break;
                case 3:
                    stringField3 = zzblo.zzq(parcel, readInt);
                    break;
                case 4:
                    // Ints come from zzg for ids 4, 12, 24 to 27, 33, 34 and 38.
                    intField4 = zzblo.zzg(parcel, readInt);
                    break;
                case 5:
                    stringField5 = zzblo.zzq(parcel, readInt);
                    break;
                case 6:
                    stringField6 = zzblo.zzq(parcel, readInt);
                    break;
                case 7:
                    stringField7 = zzblo.zzq(parcel, readInt);
                    break;
                case 8:
                    stringField8 = zzblo.zzq(parcel, readInt);
                    break;
                case 9:
                    stringField9 = zzblo.zzq(parcel, readInt);
                    break;
                case 10:
                    stringField10 = zzblo.zzq(parcel, readInt);
                    break;
                case 11:
                    stringField11 = zzblo.zzq(parcel, readInt);
                    break;
                case 12:
                    intField12 = zzblo.zzg(parcel, readInt);
                    break;
                case 13:
                    stringField13 = zzblo.zzq(parcel, readInt);
                    break;
                case 14:
                    stringField14 = zzblo.zzq(parcel, readInt);
                    break;
                case 15:
                    stringField15 = zzblo.zzq(parcel, readInt);
                    break;
                case 16:
                    stringField16 = zzblo.zzq(parcel, readInt);
                    break;
                case 17:
                    stringField17 = zzblo.zzq(parcel, readInt);
                    break;
                case 18:
                    stringsField18 = zzblo.zzab(parcel, readInt);
                    break;
                case 19:
                    stringsField19 = zzblo.zzab(parcel, readInt);
                    break;
                case 20:
                    stringsField20 = zzblo.zzab(parcel, readInt);
                    break;
                case 21:
                    stringField21 = zzblo.zzq(parcel, readInt);
                    break;
                case 22:
                    stringField22 = zzblo.zzq(parcel, readInt);
                    break;
                case 23:
                    bytes = zzblo.zzt(parcel, readInt);
                    break;
                case 24:
                    intField24 = zzblo.zzg(parcel, readInt);
                    break;
                case 25:
                    intField25 = zzblo.zzg(parcel, readInt);
                    break;
                case 26:
                    intField26 = zzblo.zzg(parcel, readInt);
                    break;
                case 27:
                    intField27 = zzblo.zzg(parcel, readInt);
                    break;
                case 28:
                    stringField28 = zzblo.zzq(parcel, readInt);
                    break;
                case 29:
                    stringField29 = zzblo.zzq(parcel, readInt);
                    break;
                case 30:
                    stringField30 = zzblo.zzq(parcel, readInt);
                    break;
                case 31:
                    // Ids 31 and 56 are the two Bundle fields, both read with zzs.
                    bundleField31 = zzblo.zzs(parcel, readInt);
                    break;
                case 32:
                    // Booleans come from the two-argument zzc for ids 32, 35, 50, 55 and 58, which
                    // is not the three-argument zzc used for id 57.
                    flagField32 = zzblo.zzc(parcel, readInt);
                    break;
                case 33:
                    intField33 = zzblo.zzg(parcel, readInt);
                    break;
                case 34:
                    intField34 = zzblo.zzg(parcel, readInt);
                    break;
                case 35:
                    flagField35 = zzblo.zzc(parcel, readInt);
                    break;
                case 36:
                    stringField36 = zzblo.zzq(parcel, readInt);
                    break;
                case 37:
                    stringField37 = zzblo.zzq(parcel, readInt);
                    break;
                case 38:
                    intField38 = zzblo.zzg(parcel, readInt);
                    break;
                case 39:
                    stringField39 = zzblo.zzq(parcel, readInt);
                    break;
                case 40:
                    stringField40 = zzblo.zzq(parcel, readInt);
                    break;
                case 41:
                    stringField41 = zzblo.zzq(parcel, readInt);
                    break;
                case 42:
                    stringField42 = zzblo.zzq(parcel, readInt);
                    break;
                case 43:
                    stringField43 = zzblo.zzq(parcel, readInt);
                    break;
                case 44:
                    stringField44 = zzblo.zzq(parcel, readInt);
                    break;
                case 45:
                    stringField45 = zzblo.zzq(parcel, readInt);
                    break;
                case 46:
                    bitmapTeleporter = zzblo.zza(parcel, readInt, BitmapTeleporter.CREATOR);
                    break;
                case 47:
                    stringField47 = zzblo.zzq(parcel, readInt);
                    break;
                case 48:
                    // Id 48 is stored as a FileTeleporter array, whereas the FeedbackOptions
                    // reader keeps its FileTeleporter values (id 10 there) in an ArrayList.
                    fileTeleporterArr = zzblo.zzb(parcel, readInt, FileTeleporter.CREATOR);
                    break;
                case 49:
                    stringsField49 = zzblo.zzab(parcel, readInt);
                    break;
                case 50:
                    flagField50 = zzblo.zzc(parcel, readInt);
                    break;
                case 51:
                    stringField51 = zzblo.zzq(parcel, readInt);
                    break;
                case 52:
                    themeSettings = zzblo.zza(parcel, readInt, ThemeSettings.CREATOR);
                    break;
                case 53:
                    logOptions = zzblo.zza(parcel, readInt, LogOptions.CREATOR);
                    break;
                case 54:
                    stringField54 = zzblo.zzq(parcel, readInt);
                    break;
                case 55:
                    flagField55 = zzblo.zzc(parcel, readInt);
                    break;
                case 56:
                    bundleField56 = zzblo.zzs(parcel, readInt);
                    break;
                case 57:
                    // The three-argument zzc yields an ArrayList here, holding values built by
                    // RectF.CREATOR.
                    arrayList = zzblo.zzc(parcel, readInt, RectF.CREATOR);
                    break;
                case 58:
                    flagField58 = zzblo.zzc(parcel, readInt);
                    break;
                case 59:
                    // Bitmap is the highest id, 59, so any larger id falls to default.
                    bitmap = zzblo.zza(parcel, readInt, Bitmap.CREATOR);
                    break;
                default:
                    // Unknown ids go to zzb with their full header. If this branch did nothing,
                    // the next readInt would land inside the unknown field's payload instead of on
                    // the next header.
                    zzblo.zzb(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop and before construction, with the same end bound that limited the
        // reads.
        zzblo.zzag(parcel, end);
        // Arguments follow ascending field id, 2 through 59, so a new field needs its local, its
        // case and its argument at the matching position. A repeated id keeps only its last value,
        // because each case overwrites its local.
        return new ErrorReport(applicationErrorReport, stringField3, intField4, stringField5, stringField6, stringField7, stringField8, stringField9, stringField10, stringField11, intField12, stringField13, stringField14, stringField15, stringField16, stringField17, stringsField18, stringsField19, stringsField20, stringField21, stringField22, bytes, intField24, intField25, intField26, intField27, stringField28, stringField29, stringField30, bundleField31, flagField32, intField33, intField34, flagField35, stringField36, stringField37, intField38, stringField39, stringField40, stringField41, stringField42, stringField43, stringField44, stringField45, bitmapTeleporter, stringField47, fileTeleporterArr, stringsField49, flagField50, stringField51, themeSettings, logOptions, stringField54, flagField55, bundleField56, arrayList, flagField58, bitmap);
    }
}
