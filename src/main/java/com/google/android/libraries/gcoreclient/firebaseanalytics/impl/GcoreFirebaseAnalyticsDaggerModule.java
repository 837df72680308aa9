/*
 * Declares three Dagger providers that build the concrete analytics wrapper, the parameter-key
 * object and the event-name object. Only the wrapper needs the application context, and because
 * none of the providers is scoped, each one creates a new object on every call.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import android.content.Context;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;

import dagger.Provides;

/**
 * Dagger provider module for {@link GcoreFirebaseAnalytics},
 * {@link GcoreFirebaseAnalytics.Param}, and {@link GcoreFirebaseAnalytics.Event}.
 */
@dagger.Module
public abstract class GcoreFirebaseAnalyticsDaggerModule {

  @Provides
  static GcoreFirebaseAnalytics providesFirebaseAnalytics(@ApplicationContext Context context) {
    // The application Context is passed on to FirebaseAnalytics.getInstance through the base class
    // constructor.
    return new GcoreFirebaseAnalyticsImpl(context);
  }

  @Provides
  static GcoreFirebaseAnalytics.Param providesFirebaseAnalyticsParam() {
    return new GcoreFirebaseAnalyticsParamImpl();
  }

  @Provides
  static GcoreFirebaseAnalytics.Event providesFirebaseAnalyticsEvent() {
    return new GcoreFirebaseAnalyticsEventImpl();
  }
}
