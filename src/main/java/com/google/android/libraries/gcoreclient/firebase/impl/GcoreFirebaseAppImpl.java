/*
 * Adapts FirebaseApp to GcoreFirebaseApp by holding one FirebaseApp reference, null until an
 * initializeApp call replaces it. Both initializeApp methods unwrap the options, hand them to
 * FirebaseApp.initializeApp and return this same wrapper, while getApps ignores the held app and
 * wraps each app the SDK reports in a new wrapper.
 */
package com.google.android.libraries.gcoreclient.firebase.impl;

import android.content.Context;

import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseApp;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public class GcoreFirebaseAppImpl implements GcoreFirebaseApp {

    private FirebaseApp firebaseApp;

    public GcoreFirebaseAppImpl() {
        super();
        firebaseApp = null;
    }

    public GcoreFirebaseAppImpl(FirebaseApp firebaseApp) {
        super();
        this.firebaseApp = firebaseApp;
    }

    @Override
    public GcoreFirebaseApp initializeApp(Context context,
            GcoreFirebaseOptions options) {
        // The cast throws ClassCastException for any options object that is not a
        // GcoreFirebaseOptionsImpl.
        this.firebaseApp = FirebaseApp.initializeApp(context, ((GcoreFirebaseOptionsImpl) options).unwrap());
        return this;
    }

    @Override
    public GcoreFirebaseApp initializeApp(Context context,
            GcoreFirebaseOptions options, String name) {
        this.firebaseApp = FirebaseApp.initializeApp(context, ((GcoreFirebaseOptionsImpl) options).unwrap(), name);
        return this;
    }

    public List<GcoreFirebaseApp> getApps(Context context) {
        List<GcoreFirebaseApp> gcoreFirebaseApps = new ArrayList<GcoreFirebaseApp>();
        for(FirebaseApp firebaseApp:FirebaseApp.getApps(context)) {
            gcoreFirebaseApps.add(new GcoreFirebaseAppImpl(firebaseApp));
        }
        return gcoreFirebaseApps;
    }

    /**
     * Null for an instance from the no-argument constructor until an initializeApp call has stored
     * an app.
     */
    public FirebaseApp unwrap() {
        return this.firebaseApp;
    }
}
