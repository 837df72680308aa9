/*
 * Dagger factory for GcoreGoogleApiAvailability with no dependencies, so one shared INSTANCE
 * serves every create call. get, provideInstance and proxyGetGcoreGoogleApiAvailability form a
 * chain that ends in the module's static provider. Its result is checked for null because the
 * provider is not marked @Nullable, and a null result throws NullPointerException with the given
 * message.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import com.google.android.libraries.gcoreclient.common.GcoreGoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreCommonDaggerModule_GetGcoreGoogleApiAvailabilityFactory
    implements Factory<GcoreGoogleApiAvailability> {

  private static final GcoreCommonDaggerModule_GetGcoreGoogleApiAvailabilityFactory INSTANCE =
      new GcoreCommonDaggerModule_GetGcoreGoogleApiAvailabilityFactory();

  @Override
  public GcoreGoogleApiAvailability get() {
    return provideInstance();
  }

  public static GcoreGoogleApiAvailability provideInstance() {
    return proxyGetGcoreGoogleApiAvailability();
  }

  public static GcoreCommonDaggerModule_GetGcoreGoogleApiAvailabilityFactory create() {
    return INSTANCE;
  }

  public static GcoreGoogleApiAvailability proxyGetGcoreGoogleApiAvailability() {
    return Preconditions.checkNotNull(
        GcoreCommonDaggerModule.getGcoreGoogleApiAvailability(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
