/*
 * Exposes the analytics-wrapper provider as a Dagger Factory that holds a Provider of Context.
 * Each get call fetches a Context from it, passes that Context to the module method and rejects a
 * null result. Unlike the two factories that take no inputs, create builds a new factory each
 * time, because each factory captures the provider it is given.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import android.content.Context;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsFactory
    implements Factory<GcoreFirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GcoreFirebaseAnalytics get() {
    return provideInstance(contextProvider);
  }

  public static GcoreFirebaseAnalytics provideInstance(Provider<Context> contextProvider) {
    // The Context is fetched again on every call, so each get builds a new wrapper.
    return proxyProvidesFirebaseAnalytics(contextProvider.get());
  }

  public static GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsFactory(contextProvider);
  }

  public static GcoreFirebaseAnalytics proxyProvidesFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNull(
        GcoreFirebaseAnalyticsDaggerModule.providesFirebaseAnalytics(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
