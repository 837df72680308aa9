/*
 * Binds the common gcore interfaces to their gms-backed implementations for Dagger. Each @Provides
 * method is static and has no scope annotation, so every injection of an interface constructs a
 * fresh instance. Only the signature verifier has a dependency, a Context qualified with
 * @GcoreApplication.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.content.Context;

import com.google.android.libraries.gcoreclient.common.GcoreGoogleApiAvailability;
import com.google.android.libraries.gcoreclient.common.GcoreGoogleSignatureVerifier;
import com.google.android.libraries.gcoreclient.common.GooglePlayServicesUtil;
import com.google.android.libraries.gcoreclient.common.SignInButtonFactory;
import com.google.android.libraries.gcoreclient.common.inject.GcoreApplication;
import com.google.android.libraries.gcoreclient.common.version.GcoreVersion;

import dagger.Provides;

/**
 * Dagger module for the bindings of the common gc* library. Provides implementations of
 * calculated dependencies in the common gc* library.
 */
@dagger.Module
public interface GcoreCommonDaggerModule {

  @Provides
  static GooglePlayServicesUtil getGooglePlayServicesUtil() {
    return new GooglePlayServicesUtilImpl();
  }

  @Provides
  static SignInButtonFactory getSignInButtonFactory() {
    return new SignInButtonFactoryImpl();
  }

  @Provides
  static GcoreGoogleApiAvailability getGcoreGoogleApiAvailability() {
    return new GcoreGoogleApiAvailabilityImpl();
  }

  @Provides
  static GcoreGoogleSignatureVerifier getGcoreGoogleSignatureVerifier(
      @GcoreApplication Context context) {
    return new GcoreGoogleSignatureVerifierImpl(context);
  }

  @Provides
  static GcoreVersion getGcoreVersion() {
    return new GcoreVersionImpl();
  }
}
