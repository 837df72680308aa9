package com.google.android.libraries.gcoreclient.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import javax.annotation.CheckReturnValue;

/**
 * Interface containing methods for verifying that an application is signed by the same
 * certificate as a Google application.
 */
@CheckReturnValue
public interface GcoreGoogleSignatureVerifier {
  /** Determines whether the application matching {@code packageName} is Google-signed. */
  boolean isPackageGoogleSigned(PackageManager pm, String packageName);


  /** Determines whether the given package is Google-signed. */
  boolean isPackageGoogleSigned(PackageManager pm, PackageInfo packageInfo);


  /** Determines whether the application matching {@code uid} is Google-signed. */
  boolean isUidGoogleSigned(PackageManager pm, int uid);


  /**
   * Verifies that the application matching {@code packageName} is Google-signed, throwing a
   * {@link SecurityException} otherwise.
   */
  void verifyPackageIsGoogleSigned(PackageManager pm, String packageName) throws SecurityException;


  /**
   * Verifies that the application matching {@code uid} is Google-signed, throwing a
   * {@link SecurityException} otherwise.
   */
  void verifyUidIsGoogleSigned(PackageManager pm, int uid) throws SecurityException;
}
