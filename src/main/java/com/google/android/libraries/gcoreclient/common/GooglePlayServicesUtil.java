/*
 * Declares Play services helpers: availability and recoverability checks on an int result, error
 * dialogs and notifications, package names and versions, and checks on a package's signature.
 * Unlike GcoreGoogleApiAvailability, its dialog methods take the error code before the Activity,
 * and its notification method takes the code before the Context.
 */
package com.google.android.libraries.gcoreclient.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Utilities for checking the Google Play services APK and the packages signed by Google.
 */
public interface GooglePlayServicesUtil {
  int isGooglePlayServicesAvailable(Context context);

  boolean isUserRecoverableError(int connectionResult);

  Intent getGooglePlayServicesAvailabilityRecoveryIntent(int connectionResult);

  Dialog getErrorDialog(
      int errorCode, Activity activity, int requestCode,
      DialogInterface.OnCancelListener cancelListener);

  boolean showErrorDialogFragment(
      int errorCode, Activity activity, int requestCode,
      DialogInterface.OnCancelListener onCancelListener);

  void showErrorNotification(int errorCode, Context context);

  String getGooglePlayServicesPackage();

  String getGooglePlayStorePackage();

  int getApkVersion(Context context);

  int getClientVersion();

  boolean isPackageGoogleSigned(Context context, String packageName);

  /**
   * SecurityException is unchecked, so this throws clause only documents it; callers are not
   * forced to catch it.
   */
  void verifyPackageIsGoogleSigned(Context context, String packageName) throws SecurityException;

  void enableUsingApkIndependentContext();
}
