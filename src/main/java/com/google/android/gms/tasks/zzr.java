/*
 * Continuation that ignores the task it receives and collects getResult from each task in the
 * stored collection into a new list, in iteration order.
 */
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class zzr implements Continuation {
    private Collection zzprj;

    zzr(Collection collection) {
        this.zzprj = collection;
    }

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        // An empty collection yields the immutable empty list rather than a new ArrayList.
        if (this.zzprj.size() == 0) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList();
        for (Task result : (Collection<Task>) this.zzprj) {
            arrayList.add(result.getResult());
        }
        return arrayList;
    }
}
