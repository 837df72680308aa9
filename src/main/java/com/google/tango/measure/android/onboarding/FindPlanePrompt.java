/*
 * Shows a find-a-surface prompt and snackbar while the app state holds no anchors and the current
 * AR frame has no visible tracked planes. The static builders turn these two streams into one
 * boolean and then into State values: SHOW at once on true, OFFER_HELP seven seconds later, and
 * GONE on false. onCreate subscribes after a two-second delay, onStateChange applies each State on
 * the main thread, and onDestroy disposes the subscription.
 */
package com.google.tango.measure.android.onboarding;

import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.snackbar.Snackbar;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.android.ui.UiComponent;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/** Shows a prompt to find a plane while no tool has been dropped and no plane is in view. */
@ActivityScope
public final class FindPlanePrompt extends UiComponent {

  /**
   * Seconds between SHOW and OFFER_HELP while the prompt stays wanted.
   */
  private static final int HELP_DELAY = 7; // seconds

  private final PromptDisplay.Prompt prompt =
      PromptDisplay.makeImagePrompt(R.drawable.prompt_find_plane_280);
  private final Observable<State> promptState;
  private final PromptDisplay promptDisplay;
  private final SnackbarController snackbarController;
  private final Snackbar findSurfaceSnackbar;
  private final Snackbar moreHelpSnackbar;
  /**
   * Starts already disposed, so onDestroy does nothing harmful even if onCreate never subscribed.
   */
  private Disposable disposables = Disposables.disposed();

  @Inject
  FindPlanePrompt(
      AppCompatActivity activity,
      ApplicationControl appControl,
      PromptDisplay promptDisplay,
      RenderEvents renderEvents,
      SnackbarController snackbarController) {
    super(activity);
    this.promptState = promptStateObservable(appControl, renderEvents);
    this.promptDisplay = promptDisplay;
    this.snackbarController = snackbarController;
    findSurfaceSnackbar =
        snackbarController
            .snackbarBuilder()
            .message(R.string.prompt_find_surface)
            .duration(0)
            .build();
    moreHelpSnackbar =
        snackbarController
            .snackbarBuilder()
            .message(R.string.prompt_find_surface_more_help)
            .action(R.string.action_open, () -> showHelpDialog(activity))
            .duration(0)
            .build();
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    // The two-second delay keeps the prompt away during the first seconds; observeOn is needed
    // because onStateChange touches views and snackbars.
    disposables =
        promptState
            .delaySubscription(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onStateChange);
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    disposables.dispose();
  }

  /**
   * SHOW and OFFER_HELP both keep the image prompt and differ only in which snackbar they show;
   * GONE clears the prompt and both snackbars.
   */
  private void onStateChange(State promptState) {
    switch (promptState) {
      case GONE:
        promptDisplay.removePrompt(prompt);
        snackbarController.dismiss(findSurfaceSnackbar);
        snackbarController.dismiss(moreHelpSnackbar);
        break;
      case SHOW:
        promptDisplay.showPrompt(prompt);
        snackbarController.show(findSurfaceSnackbar);
        break;
      case OFFER_HELP:
        promptDisplay.showPrompt(prompt);
        snackbarController.show(moreHelpSnackbar);
        break;
    }
  }

  private static Observable<Boolean> shouldShowPromptObservable(
      ApplicationControl appControl, RenderEvents renderEvents) {
    // combineLatest emits nothing until both sources have emitted once, then recomputes on each
    // app state or AR frame; distinctUntilChanged passes only changes, so frames giving true,
    // true, true reach switchMap as a single true.
    Observable<Boolean> hasToolNotBeenDropped =
        appControl.getAppStates().map(state -> state.getAnchors().isEmpty());
    Observable<Boolean> arePlanesNotInView =
        renderEvents.getArFrames().map(frame -> frame.getVisibleTrackedPlanes().isEmpty());
    return Observable.combineLatest(
            hasToolNotBeenDropped,
            arePlanesNotInView,
            (toolNotDropped, planesNotInView) -> toolNotDropped && planesNotInView)
        .distinctUntilChanged();
  }

  private static Observable<State> promptStateObservable(
      ApplicationControl appControl, RenderEvents renderEvents) {
    Observable<State> hideStates = Observable.just(State.GONE);
    // showStates is cold, so each switch to true restarts it from SHOW.
    Observable<State> showStates =
        Observable.concat(
            Observable.just(State.SHOW),
            Observable.just(State.OFFER_HELP).delay(HELP_DELAY, TimeUnit.SECONDS));
    // switchMap drops the previous inner stream on each new value: if a plane appears three
    // seconds after SHOW, the pending OFFER_HELP is cancelled and GONE follows, so OFFER_HELP
    // needs seven unbroken seconds of true.
    return shouldShowPromptObservable(appControl, renderEvents)
        .switchMap(showPrompt -> showPrompt ? showStates : hideStates);
  }

  private static void showHelpDialog(Context context) {
    Dialog dialog = new Dialog(context);
    // One listener serves both buttons: Learn more opens onboarding without permission pages, and
    // either button closes the dialog.
    View.OnClickListener clickListener =
        button -> {
          if (button.getId() == R.id.button_learn_more) {
            context.startActivity(OnboardingActivity.start(context, false));
          }
          dialog.dismiss();
        };
    dialog.setContentView(R.layout.dialog_find_surface);
    dialog.findViewById(R.id.button_learn_more).setOnClickListener(clickListener);
    dialog.findViewById(R.id.button_dismiss).setOnClickListener(clickListener);
    Window window = dialog.getWindow();
    // getWindow can return null, so the transparent background is set only when a window exists.
    if (window != null) {
      window.setBackgroundDrawableResource(R.color.google_transparent);
    }
    dialog.show();
  }

  private enum State {
    GONE,
    SHOW,
    OFFER_HELP
  }
}
