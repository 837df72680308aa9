/*
 * Provides the same three objects as the Dagger module, but for the Stitch binder, through static
 * methods that each construct a new instance; only the analytics wrapper needs a Context.
 * StitchModule$Adapter calls these methods directly.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import android.content.Context;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;
import com.google.android.libraries.stitch.binder.BinderModule;
import com.google.android.libraries.stitch.binder.Provides;

/**
 * Stitch binder module for {@link GcoreFirebaseAnalytics},
 * {@link GcoreFirebaseAnalytics.Param}, and {@link GcoreFirebaseAnalytics.Event}.
 */
@BinderModule
class StitchModule {

  @Provides
  static GcoreFirebaseAnalytics providesFirebaseAnalytics(Context context) {
    return new GcoreFirebaseAnalyticsImpl(context);
  }

  @Provides
  static GcoreFirebaseAnalytics.Param providesFirebaseAnalyticsParam() {
    // No arguments are needed, since the keys are fixed literals.
    return new GcoreFirebaseAnalyticsParamImpl();
  }

  @Provides
  static GcoreFirebaseAnalytics.Event providesFirebaseAnalyticsEvent() {
    return new GcoreFirebaseAnalyticsEventImpl();
  }
}
