/*
 * Dagger factory for GooglePlayServicesUtil, shared as a single stateless INSTANCE. Because the
 * module method is unscoped, each get builds a new GooglePlayServicesUtilImpl through
 * proxyGetGooglePlayServicesUtil, which rejects a null result with NullPointerException.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import com.google.android.libraries.gcoreclient.common.GooglePlayServicesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreCommonDaggerModule_GetGooglePlayServicesUtilFactory
    implements Factory<GooglePlayServicesUtil> {

  /**
   * One instance is enough because the factory holds no fields besides this one.
   */
  private static final GcoreCommonDaggerModule_GetGooglePlayServicesUtilFactory INSTANCE =
      new GcoreCommonDaggerModule_GetGooglePlayServicesUtilFactory();

  @Override
  public GooglePlayServicesUtil get() {
    return provideInstance();
  }

  public static GooglePlayServicesUtil provideInstance() {
    return proxyGetGooglePlayServicesUtil();
  }

  public static GcoreCommonDaggerModule_GetGooglePlayServicesUtilFactory create() {
    return INSTANCE;
  }

  public static GooglePlayServicesUtil proxyGetGooglePlayServicesUtil() {
    return Preconditions.checkNotNull(
        GcoreCommonDaggerModule.getGooglePlayServicesUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
