/*
 * Gives every GcoreGoogleApiAvailability method a default, so concrete subclasses override only
 * what their backing library supports. Each method throws UnsupportedOperationException, except
 * the overload of isGooglePlayServicesAvailable that takes a minimum APK version, which drops that
 * argument and calls the single-argument overload. Because that call is virtual, a subclass that
 * overrides only the single-argument form, as GcoreGoogleApiAvailabilityImpl does, answers both
 * overloads through its own implementation. A method a subclass leaves alone fails when it is
 * called, not at compile time, so callers must either handle the exception or rely on the subclass
 * covering it.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.libraries.gcoreclient.common.GcoreGoogleApiAvailability;

import javax.annotation.Nullable;

/**
 * Base implementation of GcoreGoogleApiAvailability that needs to be used by
 * all versions.
 */
abstract class BaseGcoreGoogleApiAvailabilityImpl implements GcoreGoogleApiAvailability {
  /**
   * The exception is unchecked, so a caller that reaches a method no subclass overrides gets a
   * runtime failure with this fixed message.
   */
  @Override
  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public Dialog getErrorDialog(
      Activity activity,
      int errorCode,
      int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public boolean showErrorDialogFragment(
      Activity activity,
      int errorCode,
      int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public void showErrorNotification(Context context, int errorCode) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public int googlePlayServicesVersionCode() {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public String googlePlayServicesPackage() {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public int isGooglePlayServicesAvailable(Context context) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
    // minApkVersion is discarded: a call with 12 behaves the same as one with 0, because only the
    // context reaches the single-argument overload.
    return isGooglePlayServicesAvailable(context);
  }

  @Override
  public boolean isUserResolvableError(int errorCode) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  @Nullable
  public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode,
      int requestCode) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  @Nullable
  public String getOpenSourceSoftwareLicenseInfo(Context context) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }

  @Override
  public String getErrorString(int errorCode) {
    throw new UnsupportedOperationException("This is not supported until Parmesan");
  }
}
