package com.google.android.libraries.stitch.binder;

import android.content.Context;

public abstract class Module$$CC {
    /**
     * Default for the keyed configure: it binds nothing, whatever the key.
     */
    public static void configure(Module module, Context context, Class component, Object key, Binder binder) {
    }
}
