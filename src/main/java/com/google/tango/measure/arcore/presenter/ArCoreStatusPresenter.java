/*
 * Turns each ArSession.Status into UI: an error opens a non-cancelable alert matched to the
 * exception type, and an error-free status dismisses any alert on screen. Known ARCore install and
 * version errors offer a button that opens the relevant store page and finishes the activity,
 * while any other error offers only a button that closes the task. Keeping a single alertDialog
 * field means at most one alert is open, since showing a new one dismisses the old.
 */
package com.google.tango.measure.arcore.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.UiThread;

import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.common.base.Optional;
import com.google.tango.measure.android.gdx.GdxFragment;
import com.google.tango.measure.ar.ArSession;
import com.google.tango.measure.arcore.R;

import javax.inject.Inject;

/**
 * Handles ArSession.Status for ArCore.
 * Shows alerts to the user for various device, Measure/ArCore version, or operating state
 * problems that should be corrected.
 */
@UiThread
public class ArCoreStatusPresenter implements GdxFragment.ArStatusPresenter {

  private final Activity activity;

  /**
   * The alert currently on screen, or null when none is.
   */
  private AlertDialog alertDialog;

  @Inject
  ArCoreStatusPresenter(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(ArSession.Status sessionStatus) throws Exception {
    // Empty error indicates a successful session
    Optional<Exception> sessionError = sessionStatus.error();

    if (sessionError.isPresent()) {
      showAlertForSessionError(sessionError.get());
    } else {
      clearAlertDialog();
    }
  }

  private void showAlertForSessionError(Exception sessionError) {
    // Not cancelable, so back or an outside tap cannot dismiss it; the user must take the offered
    // action.
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity).setCancelable(false);

    if (sessionError instanceof UnavailableArcoreNotInstalledException) {
      alertBuilder
          .setMessage(R.string.message_arcore_not_installed)
          .setPositiveButton(R.string.action_install_arcore, onClickRedirect(arCoreMarketIntent()));

    } else if (sessionError instanceof UnavailableApkTooOldException) {
      alertBuilder
          .setMessage(R.string.message_arcore_apk_too_old)
          .setPositiveButton(R.string.action_update_arcore, onClickRedirect(arCoreMarketIntent()));

    } else if (sessionError instanceof UnavailableSdkTooOldException) {
      // The ArCore SDK is too old, so the user is sent to update Measure
      alertBuilder
          .setMessage(R.string.message_arcore_sdk_too_old)
          .setPositiveButton(R.string.action_update_measure, onClickRedirect(measureMarketIntent()));

    } else {
      // Unrecognized errors show only the exception's simple class name, e.g. a SecurityException
      // appears as SecurityException in the formatted message.
      String errorMessage =
          activity.getString(
              R.string.message_unknown_arcore_session_error,
              sessionError.getClass().getSimpleName());
      alertBuilder
          .setMessage(errorMessage)
          .setNegativeButton(R.string.action_close, (dialog, which) -> activity.finishAndRemoveTask());
    }

    showAlertDialog(alertBuilder.create());
  }

  private void showAlertDialog(AlertDialog alertDialog) {
    // Dismissing first keeps repeated errors from stacking dialogs; each new error replaces the
    // previous alert.
    clearAlertDialog();
    this.alertDialog = alertDialog;
    this.alertDialog.show();
  }

  private void clearAlertDialog() {
    // The null check makes repeated error-free statuses harmless.
    if (this.alertDialog != null) {
      this.alertDialog.dismiss();
      this.alertDialog = null;
    }
  }

  private Intent measureMarketIntent() {
    return marketIntent(activity.getPackageName());
  }

  private static Intent arCoreMarketIntent() {
    return marketIntent("com.google.ar.core");
  }

  private static Intent marketIntent(String applicationId) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId));
  }

  private DialogInterface.OnClickListener onClickRedirect(Intent intent) {
    return (dialogInterface, i) -> {
      // Finishing after launching the store means the app does not stay behind the store page with
      // the blocking alert.
      activity.startActivity(intent);
      activity.finish();
    };
  }
}
