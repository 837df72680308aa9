/*
 * Describes app options that are either loaded from a context's resources or assembled through a
 * fluent Builder whose setters return the builder; isPopulated tells whether an instance actually
 * holds options.
 */
package com.google.android.libraries.gcoreclient.firebase;

import android.content.Context;

public interface GcoreFirebaseOptions {
    boolean isPopulated();

    GcoreFirebaseOptions fromResource(Context context);

    GcoreFirebaseOptions.Builder newBuilder();

    interface Builder {
        Builder setApplicationId(String applicationId);

        Builder setApiKey(String apiKey);

        Builder setDatabaseUrl(String databaseUrl);

        Builder setGaTrackingId(String gaTrackingId);

        Builder setGcmSenderId(String gcmSenderId);

        Builder setProjectId(String projectId);

        Builder setStorageBucket(String storageBucket);

        GcoreFirebaseOptions build();
    }
}
