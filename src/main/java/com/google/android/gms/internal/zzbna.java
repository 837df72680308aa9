/*
 * Wraps a Context to answer package and permission questions, mostly by delegating to
 * PackageManager. Beyond plain pass-throughs, it checks whether a uid owns a package name. It also
 * checks whether the current Binder caller is an instant app, reusing zzbmz's cached answer when
 * the caller is this process.
 */
package com.google.android.gms.internal;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.zzq;

public final class zzbna {
    private Context mContext;

    public zzbna(Context context) {
        this.mContext = context;
    }

    public final ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.mContext.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.mContext.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final String[] getPackagesForUid(int uid) {
        return this.mContext.getPackageManager().getPackagesForUid(uid);
    }

    /**
     * True only if packageName belongs to uid. When zzq.zzaqx() is true,
     * AppOpsManager.checkPackage decides by throwing SecurityException on a mismatch; otherwise
     * the uid's package list is scanned.
     */
    @TargetApi(19)
    public final boolean zzf(int uid, String packageName) {
        if (zzq.zzaqx()) {
            try {
                ((AppOpsManager) this.mContext.getSystemService("appops")).checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            String[] packagesForUid = this.mContext.getPackageManager().getPackagesForUid(uid);
            // A null name, or a uid with no packages, cannot match, so both give false.
            if (packageName == null || packagesForUid == null) {
                return false;
            }
            for (int index = 0; index < packagesForUid.length; index++) {
                if (packageName.equals(packagesForUid[index])) {
                    return true;
                }
            }
            return false;
        }
    }

    public final int checkCallingOrSelfPermission(String permission) {
        return this.mContext.checkCallingOrSelfPermission(permission);
    }

    public final int checkPermission(String permission, String packageName) {
        return this.mContext.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * Looks up the ApplicationInfo with no flags, then its label; an unknown package throws
     * NameNotFoundException.
     */
    public final CharSequence zzgr(String packageName) throws PackageManager.NameNotFoundException {
        return this.mContext.getPackageManager().getApplicationLabel(this.mContext.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Reports whether the calling Binder client is an instant app.
     */
    public final boolean zzari() {
        // Outside a Binder transaction getCallingUid returns this process's uid, so local calls
        // take this path and use zzbmz's cached check.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return zzbmz.zzdb(this.mContext);
        }
        // Other callers are only checked when zzq.isAtLeastO() holds; otherwise, and when the uid
        // has no name, the answer is false.
        if (zzq.isAtLeastO()) {
            String nameForUid = this.mContext.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.mContext.getPackageManager().isInstantApp(nameForUid);
            }
            return false;
        }
        return false;
    }
}
