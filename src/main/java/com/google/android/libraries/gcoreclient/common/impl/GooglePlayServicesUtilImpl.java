/*
 * Concrete gcore GooglePlayServicesUtil used by the Dagger module; it adds the error dialog,
 * package signature checks and the APK-independent context switch to the forwarding in its base
 * class. The signature methods look up GoogleSignatureVerifier from the caller's context on every
 * call and use that context's PackageManager. GcoreGoogleSignatureVerifierImpl, by contrast,
 * resolves its verifier once.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.GoogleSignatureVerifier;

/**
 * Implementation of the gcore GooglePlayServicesUtil backed by {@link GooglePlayServicesUtil}
 * and {@link GoogleSignatureVerifier}.
 */
public class GooglePlayServicesUtilImpl extends BaseGooglePlayServicesUtil {

  @Override
  public Dialog getErrorDialog(int errorCode, Activity activity, int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    return GooglePlayServicesUtil.getErrorDialog(errorCode, activity, requestCode, cancelListener);
  }

  @Override
  public boolean isPackageGoogleSigned(Context context, String packageName) {
    return GoogleSignatureVerifier.getInstance(context).isPackageGoogleSigned(
        context.getPackageManager(), packageName);
  }

  @Override
  public void verifyPackageIsGoogleSigned(Context context, String packageName)
      throws SecurityException {
    GoogleSignatureVerifier.getInstance(context).verifyPackageIsGoogleSigned(
        context.getPackageManager(), packageName);
  }

  @Override
  public void enableUsingApkIndependentContext() {
    // This is a static call with no instance state, so its effect does not depend on which object
    // invokes it.
    GooglePlayServicesUtil.enableUsingApkIndependentContext();
  }

}
