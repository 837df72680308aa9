/*
 * Declares, without implementing, the Play services availability calls used through the gcore
 * layer. They check the installed services and read their package and version. For an int error
 * code, they return a Dialog or a PendingIntent, show a dialog fragment, or post a notification.
 */
package com.google.android.libraries.gcoreclient.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;

import javax.annotation.Nullable;

/**
 * Checks whether Google Play services is available and helps the user resolve what isn't.
 */
public interface GcoreGoogleApiAvailability {
  Dialog getErrorDialog(Activity activity, int errorCode, int requestCode);

  /**
   * DialogInterface.OnCancelListener is the Android callback type that runs when a dialog is
   * cancelled.
   */
  Dialog getErrorDialog(
      Activity activity,
      int errorCode,
      int requestCode,
      DialogInterface.OnCancelListener cancelListener);

  boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode);

  boolean showErrorDialogFragment(
      Activity activity,
      int errorCode,
      int requestCode,
      DialogInterface.OnCancelListener cancelListener);

  void showErrorNotification(Context context, int errorCode);

  int googlePlayServicesVersionCode();

  String googlePlayServicesPackage();

  int isGooglePlayServicesAvailable(Context context);

  int isGooglePlayServicesAvailable(Context context, int minApkVersion);

  boolean isUserResolvableError(int errorCode);

  @Nullable
  PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode);

  @Nullable
  String getOpenSourceSoftwareLicenseInfo(Context context);

  String getErrorString(int errorCode);
}
