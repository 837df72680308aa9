/*
 * Wires a copy button to the clipboard: a click copies the current measurement text and shows a
 * short snackbar. The button is shown only while ApplicationControl reports that measuring is
 * active. The snackbar and clipboard handle are built once in the constructor. onCreate looks up
 * the view and starts both subscriptions, and onDestroy disposes them together. The copied text is
 * read from ApplicationControl when the click happens, not when the subscription starts.
 */
package com.google.tango.measure.android.measurementcopy;

import android.arch.lifecycle.LifecycleOwner;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.snackbar.Snackbar;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.android.ui.UiComponent;
import com.google.tango.measure.android.ui.ViewObservables;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.MeasurementFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/** Sets up button for copying the measurement. */
@ActivityScope
class MeasurementCopyUiComponent extends UiComponent {

  private final SnackbarController snackbarController;
  private final ApplicationControl applicationControl;
  private final ClipboardManager clipboard;
  private final Snackbar snackbar;

  /**
   * Starts as an already-disposed placeholder, so onDestroy can call dispose() even if onCreate
   * never ran; onCreate replaces it with the live composite.
   */
  private Disposable disposables = Disposables.disposed();

  @Inject
  MeasurementCopyUiComponent(
      AppCompatActivity activity,
      SnackbarController snackbarController,
      ApplicationControl applicationControl) {
    super(activity);
    this.snackbarController = snackbarController;
    this.applicationControl = applicationControl;
    // Built once and reused on every click, so each copy shows the same message with a short
    // duration.
    this.snackbar =
        snackbarController
            .snackbarBuilder()
            .message(R.string.measurement_copied)
            .duration(Snackbar.LENGTH_SHORT)
            .build();
    this.clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
    View buttonCopy = requireViewById(R.id.button_copy);
    disposables =
        new CompositeDisposable(subscribeViewClick(buttonCopy), subscribeViewVisibility(buttonCopy));
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
    disposables.dispose();
  }

  private Disposable subscribeViewClick(View view) {
    return ViewObservables.clicks(view)
        .subscribe(
            click -> {
              clipboard.setPrimaryClip(createClip());
              snackbarController.show(snackbar);
            });
  }

  private Disposable subscribeViewVisibility(View view) {
    // Hops to the Android main thread before changing visibility, since Android views may only be
    // modified on that thread.
    return applicationControl
        .isMeasuring()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            measuring -> {
              view.setVisibility(measuring ? View.VISIBLE : View.GONE);
            });
  }

  private ClipData createClip() {
    // The absolute value makes a negative measurement copy as a positive length; the formatter
    // works in meters.
    float measurementInMeters = Math.abs(applicationControl.getMeasurement());
    MeasurementFormatter measurementFormatter = applicationControl.getMeasurementFormatter();
    String formattedMeasurement = measurementFormatter.formatMeters(measurementInMeters);
    boolean displayPrecision = applicationControl.getDisplayPrecision();
    // With precision display on, the clip holds the measurement, one space, then the error text,
    // so formatted "X" and error "Y" become "X Y", under a different clip label.
    if (displayPrecision) {
      String formattedError = measurementFormatter.getFormattedError(measurementInMeters);
      return ClipData.newPlainText(
          getText(R.string.clipboard_label_measurement_and_error),
          formattedMeasurement + ' ' + formattedError);
    } else {
      return ClipData.newPlainText(getText(R.string.clipboard_label_measurement), formattedMeasurement);
    }
  }

  private CharSequence getText(@StringRes int resId) {
    return getActivity().getText(resId);
  }
}
