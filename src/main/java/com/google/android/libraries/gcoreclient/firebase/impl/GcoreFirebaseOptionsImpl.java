/*
 * Concrete options class: the package-private constructor makes the empty instance used for
 * injection, newBuilder returns a fresh BuilderImpl, and build wraps the FirebaseOptions it
 * produces through the private constructor.
 */
package com.google.android.libraries.gcoreclient.firebase.impl;

import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;
import com.google.firebase.FirebaseOptions;

final class GcoreFirebaseOptionsImpl extends GcoreFirebaseOptionsBaseImpl {
    GcoreFirebaseOptionsImpl() {
        super(null);
    }

    private GcoreFirebaseOptionsImpl(FirebaseOptions options) {
        super(options);
    }

    @Override
    public Builder newBuilder() {
        return new BuilderImpl();
    }

    final static class BuilderImpl extends BuilderBaseImpl {

        @Override
        public Builder setProjectId(String projectId) {

            builder.setProjectId(projectId);
            return this;
        }

        @Override
        public GcoreFirebaseOptions build() {
            return new GcoreFirebaseOptionsImpl(builder.build());
        }
    }
}
