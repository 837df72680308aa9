/*
 * Adapts the gms GoogleSignatureVerifier to the gcore interface by forwarding each call with its
 * arguments unchanged. The verifier is looked up once from the Context given to the constructor
 * and reused afterwards; the Dagger module supplies that Context as the @GcoreApplication context.
 * Every outcome, including any SecurityException from the verify methods, comes straight from the
 * library.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.gcoreclient.common.GcoreGoogleSignatureVerifier;

/**
 * Wraps around {@link GoogleSignatureVerifier}.
 */
final class GcoreGoogleSignatureVerifierImpl implements GcoreGoogleSignatureVerifier {
  private final GoogleSignatureVerifier googleSignatureVerifier;

  public GcoreGoogleSignatureVerifierImpl(Context context) {
    // The verifier is resolved eagerly, so any failure in getInstance surfaces when the module
    // builds this object, not on the first check.
    googleSignatureVerifier = GoogleSignatureVerifier.getInstance(context);
  }

  @Override
  public void verifyUidIsGoogleSigned(PackageManager packageManager, int uid)
      throws SecurityException {
    googleSignatureVerifier.verifyUidIsGoogleSigned(packageManager, uid);
  }

  @Override
  public boolean isUidGoogleSigned(PackageManager packageManager, int uid) {
    return googleSignatureVerifier.isUidGoogleSigned(packageManager, uid);
  }


  @Override
  public void verifyPackageIsGoogleSigned(PackageManager packageManager, String callingPackage)
      throws SecurityException {
    googleSignatureVerifier.verifyPackageIsGoogleSigned(packageManager, callingPackage);
  }

  @Override
  public boolean isPackageGoogleSigned(PackageManager packageManager, String callingPackage) {
    return googleSignatureVerifier.isPackageGoogleSigned(packageManager, callingPackage);
  }

  @Override
  public boolean isPackageGoogleSigned(PackageManager packageManager, PackageInfo packageInfo) {
    return googleSignatureVerifier.isPackageGoogleSigned(packageManager, packageInfo);
  }

}
