/*
 * Holds one FirebaseOptions value for the concrete options class; it is null until fromResource
 * loads it or the subclass constructor receives a built value, and isPopulated reports which. The
 * nested builder creates a FirebaseOptions.Builder up front, forwards most setters to it and
 * returns itself for chaining, leaving build and the project ID to the subclass.
 */
package com.google.android.libraries.gcoreclient.firebase.impl;

import android.content.Context;

import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;
import com.google.firebase.FirebaseOptions;

abstract class GcoreFirebaseOptionsBaseImpl implements GcoreFirebaseOptions {
    private FirebaseOptions firebaseOptions;

    protected GcoreFirebaseOptionsBaseImpl() {
        super();
        firebaseOptions = null;
    }

    protected GcoreFirebaseOptionsBaseImpl(FirebaseOptions firebaseOptions) {
        super();
        this.firebaseOptions = firebaseOptions;
    }

    public boolean isPopulated() {
        return firebaseOptions!=null;
    }

    @Override
    public GcoreFirebaseOptions fromResource(Context context) {
        // Overwrites any options already held and returns this object rather than a new one;
        // whatever the resource lookup yields is stored as is, so check isPopulated afterwards.
        this.firebaseOptions = FirebaseOptions.fromResource(context);
        return this;
    }

    public FirebaseOptions unwrap() {
        return this.firebaseOptions;
    }

    abstract static class BuilderBaseImpl implements  Builder {

        /**
         * Protected so the subclass can read the accumulated values in build and forward extra
         * setters.
         */
        protected FirebaseOptions.Builder builder;

        public BuilderBaseImpl() {
            builder = new FirebaseOptions.Builder();
        }

        public Builder setApplicationId(String applicationId) {

            builder.setApplicationId(applicationId);
            return this;
        }

        public Builder setApiKey(String apiKey) {

            builder.setApiKey(apiKey);
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {

            builder.setDatabaseUrl(databaseUrl);
            return this;
        }

        public Builder setGaTrackingId(String gaTrackingId) {

            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {

            builder.setGcmSenderId(gcmSenderId);
            return this;
        }

        /**
         * Does nothing at this level; BuilderImpl overrides it to forward the value.
         */
        public Builder setProjectId(String projectId) {

            return this;
        }

        public Builder setStorageBucket(String storageBucket) {

            builder.setStorageBucket(storageBucket);
            return this;
        }
    }
}
