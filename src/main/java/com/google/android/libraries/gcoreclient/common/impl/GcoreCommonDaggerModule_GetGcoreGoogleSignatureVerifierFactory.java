/*
 * Dagger factory for GcoreGoogleSignatureVerifier, which needs a Context. Unlike the
 * dependency-free factories, it keeps state in the context Provider, so create returns a new
 * factory each time instead of a shared instance. Each get resolves the context again, passes it
 * to the module's static provider, and rejects a null result.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.content.Context;

import com.google.android.libraries.gcoreclient.common.GcoreGoogleSignatureVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GcoreCommonDaggerModule_GetGcoreGoogleSignatureVerifierFactory
    implements Factory<GcoreGoogleSignatureVerifier> {
  private final Provider<Context> contextProvider;

  public GcoreCommonDaggerModule_GetGcoreGoogleSignatureVerifierFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GcoreGoogleSignatureVerifier get() {
    return provideInstance(contextProvider);
  }

  public static GcoreGoogleSignatureVerifier provideInstance(Provider<Context> contextProvider) {
    // The provider is consulted on every call and never cached, so each get sees whatever Context
    // the provider supplies at that moment.
    return proxyGetGcoreGoogleSignatureVerifier(contextProvider.get());
  }

  public static GcoreCommonDaggerModule_GetGcoreGoogleSignatureVerifierFactory create(
      Provider<Context> contextProvider) {
    return new GcoreCommonDaggerModule_GetGcoreGoogleSignatureVerifierFactory(contextProvider);
  }

  public static GcoreGoogleSignatureVerifier proxyGetGcoreGoogleSignatureVerifier(Context context) {
    return Preconditions.checkNotNull(
        GcoreCommonDaggerModule.getGcoreGoogleSignatureVerifier(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
