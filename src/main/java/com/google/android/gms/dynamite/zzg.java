/*
 * Decides between two module versions read from a zzi source and records the outcome in a new zzj.
 * zzy is always called first, and its result picks the flag passed to zzc. The two values are then
 * compared to set zzisi.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class zzg implements DynamiteModule.zzd {
    // Uses the remote module when its version is at least the local one, the local one otherwise.
    @Override
    public final zzj zza(Context context, String str, zzi moduleVersionSource) throws DynamiteModule.zzc {
        zzj moduleSelection = new zzj();
        moduleSelection.zzisg = moduleVersionSource.zzy(context, str);
        // zzc gets false when zzy reported a nonzero value and true when it reported 0, so the
        // second lookup depends on the first.
        if (moduleSelection.zzisg != 0) {
            moduleSelection.zzish = moduleVersionSource.zzc(context, str, false);
        } else {
            moduleSelection.zzish = moduleVersionSource.zzc(context, str, true);
        }
        // Both zero gives 0, and ties favour zzish. For example, zzisg=4 and zzish=4 give 1, while
        // zzisg=5 and zzish=2 give -1.
        if (moduleSelection.zzisg == 0 && moduleSelection.zzish == 0) {
            moduleSelection.zzisi = 0;
        } else if (moduleSelection.zzish >= moduleSelection.zzisg) {
            moduleSelection.zzisi = 1;
        } else {
            moduleSelection.zzisi = -1;
        }
        return moduleSelection;
    }
}
