/*
 * Exposes the parameter-key provider as a Dagger Factory: get delegates to provideInstance, which
 * calls the module method and rejects a null result. Because the provider needs no inputs, create
 * always hands back the single shared INSTANCE.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsParamFactory
    implements Factory<GcoreFirebaseAnalytics.Param> {
  private static final GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsParamFactory
      INSTANCE = new GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsParamFactory();

  @Override
  public GcoreFirebaseAnalytics.Param get() {
    return provideInstance();
  }

  public static GcoreFirebaseAnalytics.Param provideInstance() {
    return proxyProvidesFirebaseAnalyticsParam();
  }

  public static
      GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsParamFactory
          create() {
    return INSTANCE;
  }

  public static GcoreFirebaseAnalytics.Param proxyProvidesFirebaseAnalyticsParam() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        GcoreFirebaseAnalyticsDaggerModule.providesFirebaseAnalyticsParam(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
