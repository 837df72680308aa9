/*
 * Exposes the event-name provider as a Dagger Factory: get delegates to provideInstance, which
 * calls the module method and rejects a null result. One shared factory object serves all callers,
 * because the provider takes no inputs.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsEventFactory
    implements Factory<GcoreFirebaseAnalytics.Event> {
  private static final GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsEventFactory
      INSTANCE = new GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsEventFactory();

  @Override
  public GcoreFirebaseAnalytics.Event get() {
    return provideInstance();
  }

  public static GcoreFirebaseAnalytics.Event provideInstance() {
    return proxyProvidesFirebaseAnalyticsEvent();
  }

  public static
      GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsEventFactory
          create() {
    return INSTANCE;
  }

  public static GcoreFirebaseAnalytics.Event proxyProvidesFirebaseAnalyticsEvent() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        GcoreFirebaseAnalyticsDaggerModule.providesFirebaseAnalyticsEvent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
