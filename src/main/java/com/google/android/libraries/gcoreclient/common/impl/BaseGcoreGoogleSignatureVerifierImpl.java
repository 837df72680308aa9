/*
 * Supplies a fallback GcoreGoogleSignatureVerifier for subclasses whose backing library cannot
 * check signatures, and makes every check fail closed. Both verify methods throw SecurityException
 * whatever the uid or package, and all three boolean checks return false, so no caller is ever
 * told that a uid or package is Google-signed.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.libraries.gcoreclient.common.GcoreGoogleSignatureVerifier;

/**
 * Default implementation of {@link GcoreGoogleSignatureVerifier}.
 *
 * The verify methods throw a SecurityException since the operation is not supported, and the
 * check methods always return false.
 */
abstract class BaseGcoreGoogleSignatureVerifierImpl implements GcoreGoogleSignatureVerifier {

  @Override
  public void verifyUidIsGoogleSigned(PackageManager packageManager, int uid)
      throws SecurityException {
    // This is the same exception type a failed verification raises, so callers that catch
    // SecurityException treat it as a rejection.
    throw new SecurityException("Operation not supported by this version of gms.");
  }

  @Override
  public boolean isUidGoogleSigned(PackageManager packageManager, int uid) {
    return false;
  }

  @Override
  public void verifyPackageIsGoogleSigned(PackageManager packageManager, String callingPackage)
      throws SecurityException {
    throw new SecurityException("Operation not supported by this version of gms.");
  }

  @Override
  public boolean isPackageGoogleSigned(PackageManager packageManager, String callingPackage) {
    return false;
  }

  @Override
  public boolean isPackageGoogleSigned(PackageManager packageManager, PackageInfo packageInfo) {
    return false;
  }

}
