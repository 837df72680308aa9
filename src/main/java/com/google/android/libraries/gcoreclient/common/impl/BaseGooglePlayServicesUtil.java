/*
 * Forwards the gcore GooglePlayServicesUtil calls to the static methods of the gms
 * GooglePlayServicesUtil class, adds no logic of its own, and answers the two package-name queries
 * with fixed strings. The class is abstract, so concrete subclasses such as
 * GooglePlayServicesUtilImpl supply the remaining interface methods.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.libraries.gcoreclient.common.GooglePlayServicesUtil;

/**
 * Base implementation of {@link GooglePlayServicesUtil} to be used by all versions.
 */
abstract class BaseGooglePlayServicesUtil implements GooglePlayServicesUtil {

  @Override
  public int isGooglePlayServicesAvailable(Context context) {
    // The name is fully qualified because the implemented gcore interface shares the simple name
    // GooglePlayServicesUtil with the gms class.
    return com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(
        context);
  }

  @Override
  public boolean isUserRecoverableError(int connectionResult) {
    return com.google.android.gms.common.GooglePlayServicesUtil.isUserRecoverableError(
        connectionResult);
  }

  @Override
  public Intent getGooglePlayServicesAvailabilityRecoveryIntent(int connectionResult) {
    return com.google.android.gms.common.GooglePlayServicesUtil
        .getGooglePlayServicesAvailabilityRecoveryIntent(connectionResult);
  }

  @Override
  public boolean showErrorDialogFragment(int errorCode, Activity activity, int requestCode,
      DialogInterface.OnCancelListener onCancelListener) {
    return com.google.android.gms.common.GooglePlayServicesUtil.showErrorDialogFragment(errorCode,
        activity, requestCode, onCancelListener);
  }

  @Override
  public void showErrorNotification(int errorCode, Context context) {
    com.google.android.gms.common.GooglePlayServicesUtil.showErrorNotification(errorCode, context);
  }

  @Override
  public String getGooglePlayServicesPackage() {
    return "com.google.android.gms";
  }

  @Override
  public String getGooglePlayStorePackage() {
    return "com.android.vending";
  }

  @Override
  public int getApkVersion(Context context) {
    return com.google.android.gms.common.GooglePlayServicesUtil.getApkVersion(context);
  }

  @Override
  public int getClientVersion() {
    // This is the compile-time constant of the linked client library, while getApkVersion reads
    // the version installed on the device, so the two can differ.
    return com.google.android.gms.common.GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
  }

}
