/*
 * Dagger factory for GcoreVersion; it has no dependencies, so create returns one shared INSTANCE.
 * Every get calls the module's static provider afresh and throws NullPointerException if it
 * returns null.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import com.google.android.libraries.gcoreclient.common.version.GcoreVersion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreCommonDaggerModule_GetGcoreVersionFactory
    implements Factory<GcoreVersion> {

  private static final GcoreCommonDaggerModule_GetGcoreVersionFactory INSTANCE =
      new GcoreCommonDaggerModule_GetGcoreVersionFactory();

  @Override
  public GcoreVersion get() {
    return provideInstance();
  }

  public static GcoreVersion provideInstance() {
    return proxyGetGcoreVersion();
  }

  public static GcoreCommonDaggerModule_GetGcoreVersionFactory create() {
    return INSTANCE;
  }

  public static GcoreVersion proxyGetGcoreVersion() {
    // The message names the broken rule: the provider is not marked @Nullable.
    return Preconditions.checkNotNull(
        GcoreCommonDaggerModule.getGcoreVersion(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
