/*
 * Backs the gcore availability interface with the gms GoogleApiAvailability singleton, which is
 * fetched once when the object is built and reused by every call. Nearly all methods forward their
 * arguments unchanged. The exceptions are the version code, a compile-time constant of the linked
 * library, the package name, a fixed string, and the license-info lookup, which still throws. The
 * overload of isGooglePlayServicesAvailable with a minimum APK version is inherited from the base
 * class and lands in this class's single-argument override, so the minimum is ignored.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

import javax.annotation.Nullable;

/**
 * Implementation of GcoreGoogleApiAvailability backed by {@link GoogleApiAvailability}.
 */
class GcoreGoogleApiAvailabilityImpl extends BaseGcoreGoogleApiAvailabilityImpl {
  /**
   * The field initializer runs during construction, so the singleton is fetched each time the
   * module's provider builds this class.
   */
  final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

  @Override
  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    return apiAvailability.getErrorDialog(activity, errorCode, requestCode);
  }

  @Override
  public Dialog getErrorDialog(
      Activity activity,
      int errorCode,
      int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    return apiAvailability.getErrorDialog(activity, errorCode, requestCode, cancelListener);
  }

  @Override
  public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) {
    return apiAvailability.showErrorDialogFragment(activity, errorCode, requestCode);
  }

  @Override
  public boolean showErrorDialogFragment(
      Activity activity,
      int errorCode,
      int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    return apiAvailability.showErrorDialogFragment(activity, errorCode, requestCode,
        cancelListener);
  }

  @Override
  public void showErrorNotification(Context context, int errorCode) {
    apiAvailability.showErrorNotification(context, errorCode);
  }

  @Override
  public int googlePlayServicesVersionCode() {
    // This reports the version the client library was built against, not the version of the
    // services installed on the device.
    return GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
  }

  @Override
  public String googlePlayServicesPackage() {
    return "com.google.android.gms";
  }

  @Override
  public int isGooglePlayServicesAvailable(Context context) {
    return apiAvailability.isGooglePlayServicesAvailable(context);
  }

  @Override
  public boolean isUserResolvableError(int errorCode) {
    return apiAvailability.isUserResolvableError(errorCode);
  }

  @Override
  @Nullable
  public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode,
      int requestCode) {
    return apiAvailability.getErrorResolutionPendingIntent(context, errorCode, requestCode);
  }

  @Nullable
  @Override
  public String getOpenSourceSoftwareLicenseInfo(Context context) {
    // This overrides the inherited throw with its own message, so callers still get
    // UnsupportedOperationException here.
    throw new UnsupportedOperationException("This method is not supported in v12 GMSCore");
  }

  @Override
  public String getErrorString(int errorCode) {
    return apiAvailability.getErrorString(errorCode);
  }
}
