/*
 * Drives onboarding feedback for the activity from reactive app-state and render streams. It shows
 * a trash button while the app state holds anchors, a snackbar while the first anchor is paused
 * but AR frames are tracking, and a snackbar while smoothed tracking is false. It also shows a
 * dialog offering a reset once a measurement has stayed out of view for twenty seconds. onCreate
 * starts all four subscriptions at once and gathers them in one disposable, which onDestroy
 * disposes.
 */
package com.google.tango.measure.android.onboarding;

import android.app.AlertDialog;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.navigation.NavigationUi;
import com.google.tango.measure.android.snackbar.Snackbar;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.android.ui.UiComponent;
import com.google.tango.measure.android.ui.ViewObservables;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArTrackable;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.util.Observables;
import com.google.tango.measure.util.Unit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Handles onboarding UI, e.g. a FAB to clear the measurement and notifications reminding the user
 * the app was unable to track the scene.
 */
@ActivityScope
public class OnboardingUi extends UiComponent {

  private final ApplicationControl appControl;
  private final RenderEvents renderEvents;
  private final NavigationUi navigationUi;
  private final MeasureLogger logger;
  private final SnackbarController snackbarController;

  private final Snackbar notTrackingNotification;
  private final Snackbar restoringMeasurementNotification;

  /**
   * Starts already disposed so onDestroy does nothing harmful if onCreate never ran; onCreate
   * replaces it with the composite of every subscription.
   */
  private Disposable disposables = Disposables.disposed();

  @Inject
  OnboardingUi(
      AppCompatActivity activity,
      ApplicationControl appControl,
      RenderEvents renderEvents,
      NavigationUi navigationUi,
      SnackbarController snackbarController,
      MeasureLogger logger) {
    super(activity);
    this.appControl = appControl;
    this.renderEvents = renderEvents;
    this.navigationUi = navigationUi;
    this.logger = logger;
    this.snackbarController = snackbarController;
    // Both snackbars are built once and reused, so each later show and dismiss call targets the
    // same instance.
    this.notTrackingNotification =
        snackbarController
            .snackbarBuilder()
            .message(R.string.not_tracking_notification)
            .duration(0)
            .build();
    this.restoringMeasurementNotification =
        snackbarController
            .snackbarBuilder()
            .message(R.string.restoring_measurement_notification)
            .duration(0)
            .build();
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    // Each helper subscribes as soon as it is called, so every stream is live from here on, and
    // grouping them lets onDestroy tear all of them down together.
    disposables =
        new CompositeDisposable(
            subscribeTrashFab(requireViewById(R.id.button_trash)),
            setUpRestoringMeasurementNotification(),
            setUpTrackingNotifications(),
            setUpNewMeasurementPrompt());
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    disposables.dispose();
  }

  /** Displays the trash FAB whenever there's a measurement. */
  private Disposable subscribeTrashFab(View trashFab) {
    // A click resets the app whatever the button's current visibility.
    Disposable clickSubscription =
        ViewObservables.clicks(trashFab).subscribe(view -> appControl.reset());
    // Each state becomes whether it has any anchor, and repeats are dropped so setVisibility runs
    // only on a change; for example, states with 0, 1 and then 2 anchors give GONE and then a
    // single VISIBLE. The switch to the main thread comes before the view is touched.
    Observable<Integer> observable =
        appControl
            .getAppStates()
            .map(state -> !state.getAnchors().isEmpty())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .map(hasMeasurement -> hasMeasurement ? View.VISIBLE : View.GONE);
    Disposable visibilitySubscription = observable.subscribe(trashFab::setVisibility);
    return new CompositeDisposable(clickSubscription, visibilitySubscription);
  }

  /**
   * Displays an information message whenever the app is restoring the tracking of a measurement,
   * i.e. the measurement's anchor is paused while AR tracking is working.
   */
  private Disposable setUpRestoringMeasurementNotification() {
    Observable<Boolean> measurementPaused =
        appControl
            .getAppStates()
            .switchMap(
                state -> {
                  // Only the first anchor counts as the measurement; switchMap drops the previous
                  // anchor's update stream whenever a new state arrives.
                  List<ArAnchor> anchors = state.getAnchors();
                  if (anchors.isEmpty()) {
                    // With no anchors nothing is paused, so the restoring message is dismissed.
                    return Observable.just(false);
                  }
                  ArAnchor measurementAnchor = anchors.get(0);
                  return measurementAnchor
                      .getUpdates()
                      .map(anchor -> anchor.getTrackingState() == ArTrackable.State.PAUSED);
                });
    Observable<Boolean> arTracking = renderEvents.getArFrames().map(ArFrame::isTracking);
    // combineLatest emits only after both streams have produced a value, and then gives true only
    // when the anchor is paused and the frame is tracking.
    Observable<Boolean> restoringMeasurement =
        Observable.combineLatest(measurementPaused, arTracking, (paused, tracking) -> paused && tracking);
    // distinctUntilChanged runs before debounce, so a new value must hold for 200 ms without a
    // different one arriving before the snackbar reacts, and brief flips are ignored.
    return restoringMeasurement
        .distinctUntilChanged()
        .debounce(200, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            isRestoring -> {
              if (isRestoring) {
                snackbarController.show(restoringMeasurementNotification);
              } else {
                snackbarController.dismiss(restoringMeasurementNotification);
              }
            });
  }

  /** Displays a notification to the user while tracking is lost, starting after a short delay. */
  private Disposable setUpTrackingNotifications() {
    // delaySubscription waits three seconds before listening, so no tracking-lost notice appears
    // at startup. Each value that arrives then shows or dismisses the snackbar and logs, even when
    // it repeats the previous value.
    return renderEvents
        .getSmoothedIsTrackings()
        .delaySubscription(3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            isTracking -> {
              if (isTracking) {
                snackbarController.dismiss(notTrackingNotification);
                logger.logTrackingLostNotificationDismissed();
              } else {
                snackbarController.show(notTrackingNotification);
                logger.logTrackingLostNotificationShown();
              }
            });
  }

  /**
   * Asks the user whether to start a new measurement once a measurement exists but has been out of
   * view for a while. The prompt is shown at most once until the measurement is cleared.
   */
  private Disposable setUpNewMeasurementPrompt() {
    // The dialog is created once per onCreate and reused, and setCancelable(false) leaves the two
    // buttons as the only way to close it.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    AlertDialog alertDialog =
        builder
            .setTitle(R.string.new_measurement_prompt)
            .setCancelable(false)
            .setPositiveButton(
                R.string.new_measurement_yes,
                (dialog, which) -> {
                  // The positive choice resets the app; the negative one only logs.
                  appControl.reset();
                  logger.logNewMeasurementPromptDismissed(true);
                })
            .setNegativeButton(
                R.string.new_measurement_no,
                (dialog, which) -> logger.logNewMeasurementPromptDismissed(false))
            .create();
    // Records whether the prompt was shown for the current measurement: it starts false, becomes
    // true when the dialog opens and goes back to false when measuring stops, which gives the rule
    // of showing it at most once per measurement.
    BehaviorSubject<Boolean> hasDialogBeenShown = BehaviorSubject.createDefault(false);

    Observable<Boolean> isMeasuring =
        appControl.getAppStates().map(state -> !state.getAnchors().isEmpty());
    // distinctUntilChanged keeps repeated equal values from reaching the timer, which otherwise
    // would be resubscribed by each one.
    Observable<Boolean> shouldShowPrompt =
        Observable.combineLatest(
                hasDialogBeenShown,
                isMeasuring,
                appControl.getGadgetInViews(),
                navigationUi.getBottomSheetStates(),
                (beenShown, measuring, gadgetInView, bottomSheetState) ->
                    !beenShown
                        && measuring
                        && !gadgetInView
                        // 3: bottom sheet expanded
                        && bottomSheetState.intValue() != 3)
            .distinctUntilChanged();
    // Emits a single tick 20 seconds after each subscription, so every new subscription restarts
    // the wait.
    Observable<Unit> dialogTimer =
        Observable.just(Unit.instance()).delaySubscription(20, TimeUnit.SECONDS);

    // The final disposable dismisses the dialog when the composite is disposed, so no dialog
    // outlives onDestroy.
    return new CompositeDisposable(
        shouldShowPrompt
            .compose(Observables.switchMapEnabled(dialogTimer))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                tick -> {
                  alertDialog.show();
                  // Setting the flag turns shouldShowPrompt false, so no further tick can reopen
                  // the dialog until measuring stops.
                  hasDialogBeenShown.onNext(true);
                  logger.logNewMeasurementPromptShown();
                }),
        isMeasuring.subscribe(
            measuring -> {
              // When the measurement is cleared, any open prompt is closed and the flag is reset,
              // so the next measurement can prompt again.
              if (!measuring) {
                if (alertDialog.isShowing()) {
                  alertDialog.dismiss();
                }
                hasDialogBeenShown.onNext(false);
              }
            }),
        Disposables.fromAction(alertDialog::dismiss));
  }
}
