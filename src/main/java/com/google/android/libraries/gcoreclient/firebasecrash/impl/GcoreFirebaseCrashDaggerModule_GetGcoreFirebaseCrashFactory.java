/*
 * Dagger factory for the module's provider method: get() goes through provideInstance to
 * proxyGetGcoreFirebaseCrash, which calls the module and rejects a null result.
 */
package com.google.android.libraries.gcoreclient.firebasecrash.impl;

import com.google.android.libraries.gcoreclient.firebasecrash.GcoreFirebaseCrash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory
    implements Factory<GcoreFirebaseCrash> {
  /**
   * The module whose provider method every get() call invokes; it is set once at construction.
   */
  private final GcoreFirebaseCrashDaggerModule module;

  public GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory(
      GcoreFirebaseCrashDaggerModule module) {
    this.module = module;
  }

  @Override
  public GcoreFirebaseCrash get() {
    return provideInstance(module);
  }

  public static GcoreFirebaseCrash provideInstance(GcoreFirebaseCrashDaggerModule module) {
    return proxyGetGcoreFirebaseCrash(module);
  }

  public static GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory create(
      GcoreFirebaseCrashDaggerModule module) {
    return new GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory(module);
  }

  public static GcoreFirebaseCrash proxyGetGcoreFirebaseCrash(GcoreFirebaseCrashDaggerModule instance) {
    // If the module returns null, this fails with the given message because the binding is not
    // declared nullable.
    return Preconditions.checkNotNull(instance.getGcoreFirebaseCrash(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
