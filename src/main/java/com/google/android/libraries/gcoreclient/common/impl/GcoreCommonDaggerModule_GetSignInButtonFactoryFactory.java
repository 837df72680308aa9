/*
 * Dagger factory for SignInButtonFactory; create returns a single INSTANCE. Each get yields a new
 * SignInButtonFactoryImpl from the module's static provider after a null check that throws
 * NullPointerException. get delegates through provideInstance to proxyGetSignInButtonFactory,
 * which callers can also invoke directly without a factory object.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import com.google.android.libraries.gcoreclient.common.SignInButtonFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreCommonDaggerModule_GetSignInButtonFactoryFactory
    implements Factory<SignInButtonFactory> {

  private static final GcoreCommonDaggerModule_GetSignInButtonFactoryFactory INSTANCE =
      new GcoreCommonDaggerModule_GetSignInButtonFactoryFactory();

  @Override
  public SignInButtonFactory get() {
    return provideInstance();
  }

  public static SignInButtonFactory provideInstance() {
    return proxyGetSignInButtonFactory();
  }

  public static GcoreCommonDaggerModule_GetSignInButtonFactoryFactory create() {
    return INSTANCE;
  }

  public static SignInButtonFactory proxyGetSignInButtonFactory() {
    return Preconditions.checkNotNull(
        GcoreCommonDaggerModule.getSignInButtonFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
