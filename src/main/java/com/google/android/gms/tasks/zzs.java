/*
 * Continuation that ignores the task it receives and returns a new list holding the stored
 * collection's elements, in iteration order.
 */
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class zzs implements Continuation {
    private Collection zzprj;

    zzs(Collection collection) {
        this.zzprj = collection;
    }

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        List arrayList = new ArrayList();
        arrayList.addAll(this.zzprj);
        return arrayList;
    }
}
