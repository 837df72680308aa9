/*
 * Runs an onboarding animation that slides a dot and a tool icon across the viewfinder, first for
 * the length tool and then for the height tool, while a reminder snackbar is shown. onCreate
 * inflates the prompt into the activity's constraint layout, caches its views, builds the
 * Animation helper and then starts three streams: orientation relayout, prompt triggers, and
 * toolbox-bounds visibility. Their combined disposable is released in onDestroy. onResume
 * separately arms a one-shot timed trigger, but only while the persisted tool-dragged flag is
 * unset. Every trigger path ends in Animation.showPrompt, and every stop path ends in
 * Animation.removePrompt.
 */
package com.google.tango.measure.android.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.errorprone.annotations.CheckReturnValue;
import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.OnboardingPreferences;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.snackbar.Snackbar;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.android.ui.UiComponent;
import com.google.tango.measure.android.ui.UiOrientations;
import com.google.tango.measure.android.ui.ViewConstraints;
import com.google.tango.measure.android.ui.ViewObservables;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.util.Observables;
import com.google.tango.measure.util.Unit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.SerialDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Displays an animation that prompts the user to drag a tool into the viewfinder.
 *
 * <p>Until a tool has been dragged, the animation starts a second after the toolbox is first
 * raised. It is also shown on every other screen tap while the toolbox is shown.
 */
@ActivityScope
public final class DragToolPrompt extends UiComponent {
  private final ApplicationControl applicationControl;
  private final OnboardingPreferences onboardingPreferences;
  private final RequestManager glideRequestManager;
  private final SnackbarController snackbarController;
  private final MeasureLogger logger;
  /**
   * Built once in the constructor and reused for every play; the animation listener shows it on
   * start and dismisses it on end.
   */
  private final Snackbar snackbar;

  /**
   * These views are null until onCreate runs; all but toolboxBounds are looked up inside the
   * inflated prompt layout rather than the activity.
   */
  private ConstraintLayout promptDisplay;
  private ImageView toolLength;
  private ImageView promptLength;
  private View promptLengthEnd;
  private ImageView toolHeight;
  private ImageView promptHeight;
  private View promptHeightEnd;
  private View toolboxBounds;

  /**
   * Starts out already disposed, so onDestroy can dispose it without error even if onCreate never
   * replaced it.
   */
  private Disposable disposables = Disposables.disposed();
  /**
   * Stays null until onCreate, and the subscriptions started there call into it.
   */
  private Animation animation;
  /**
   * Each set() disposes the previous subscription, so repeated onResume calls replace any pending
   * timed trigger instead of stacking them.
   */
  private final SerialDisposable timeoutDisposable = new SerialDisposable();

  @Inject
  DragToolPrompt(
      AppCompatActivity activity,
      ApplicationControl applicationControl,
      OnboardingPreferences onboardingPreferences,
      RequestManager glideRequestManager,
      SnackbarController snackbarController,
      MeasureLogger logger) {
    super(activity);
    this.applicationControl = applicationControl;
    this.onboardingPreferences = onboardingPreferences;
    this.glideRequestManager = glideRequestManager;
    this.snackbarController = snackbarController;
    this.logger = logger;
    snackbar =
        snackbarController
            .snackbarBuilder()
            .message(R.string.drag_drop_reminder)
            .duration(0)
            .build();
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    // Inflating with attachToRoot false returns the prompt's own root, which is added explicitly.
    // The parent is still passed, so layout params are generated for a ConstraintLayout child.
    ConstraintLayout constraintLayout = (ConstraintLayout) requireViewById(R.id.constraint_layout);
    promptDisplay =
        (ConstraintLayout)
            LayoutInflater.from(constraintLayout.getContext())
                .inflate(R.layout.layout_drag_tool_prompt, constraintLayout, false);
    constraintLayout.addView(promptDisplay);
    toolLength = promptDisplay.findViewById(R.id.tool_length);
    promptLength = promptDisplay.findViewById(R.id.drag_tool_prompt_length);
    promptLengthEnd = promptDisplay.findViewById(R.id.drag_tool_prompt_length_end);
    toolHeight = promptDisplay.findViewById(R.id.tool_height);
    promptHeight = promptDisplay.findViewById(R.id.drag_tool_prompt_height);
    promptHeightEnd = promptDisplay.findViewById(R.id.drag_tool_prompt_height_end);
    toolboxBounds = requireViewById(R.id.toolbox_bounds);

    // This must come before the subscriptions below, because the orientation handler calls
    // animation.removePrompt on its first layout event.
    animation = new Animation();

    // All three subscriptions share one disposable, and onDestroy releases them together.
    disposables =
        new CompositeDisposable(
            subscribeOrientationLayout(promptDisplay),
            setupPrompt(),
            subscribeToolboxVisibility());
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    disposables.dispose();
    // The timed trigger lives outside the composite because onResume sets it, so it has to be
    // disposed on its own.
    timeoutDisposable.dispose();
  }

  /**
   * The ConstraintSet and the six ViewConstraints are captured once and reused on each orientation
   * event. distinctUntilChanged makes ordinary layout passes that keep the same orientation skip
   * the rewrite.
   */
  private Disposable subscribeOrientationLayout(ConstraintLayout constraintLayout) {
    ConstraintSet constraintSet = new ConstraintSet();
    ViewConstraints toolLengthConstraints =
        ViewConstraints.from(constraintLayout.findViewById(R.id.tool_length));
    ViewConstraints promptLengthConstraints =
        ViewConstraints.from(constraintLayout.findViewById(R.id.drag_tool_prompt_length));
    ViewConstraints promptLengthEndConstraints =
        ViewConstraints.from(constraintLayout.findViewById(R.id.drag_tool_prompt_length_end));
    ViewConstraints toolHeightConstraints =
        ViewConstraints.from(constraintLayout.findViewById(R.id.tool_height));
    ViewConstraints promptHeightConstraints =
        ViewConstraints.from(constraintLayout.findViewById(R.id.drag_tool_prompt_height));
    ViewConstraints promptHeightEndConstraints =
        ViewConstraints.from(constraintLayout.findViewById(R.id.drag_tool_prompt_height_end));
    return ViewObservables.layouts(constraintLayout)
        .lift(Observables.mapSkipNull(View::getDisplay))
        .map(UiOrientations::fromDisplay)
        .distinctUntilChanged()
        .subscribe(
            orientation -> {
              // Stop animation; constraints need to be changed.
              animation.removePrompt();

              // Cloning from the live layout keeps the constraints of any view not touched below.
              // Only the six prompt views get orientation-specific rules.
              constraintSet.clone(constraintLayout);

              toolLengthConstraints.applyWithOrientation(constraintSet, orientation);
              promptLengthConstraints.applyWithOrientation(constraintSet, orientation);
              promptLengthEndConstraints.applyWithOrientation(constraintSet, orientation);
              toolHeightConstraints.applyWithOrientation(constraintSet, orientation);
              promptHeightConstraints.applyWithOrientation(constraintSet, orientation);
              promptHeightEndConstraints.applyWithOrientation(constraintSet, orientation);

              constraintSet.applyTo(constraintLayout);
            });
  }

  /**
   * combineLatest emits only after both sources have emitted once, and then on every change of
   * either. For example, measuring true with toolbox false still gives VISIBLE.
   */
  private Disposable subscribeToolboxVisibility() {
    Observable<Boolean> toolboxDrawn =
        Observable.combineLatest(
            applicationControl.getAppStates().map(ApplicationState::isMeasuring),
            applicationControl.getToolboxDrawn(),
            (isMeasuring, isToolboxDrawn) -> isMeasuring || isToolboxDrawn);
    return toolboxDrawn
        .map(isDrawn -> isDrawn ? View.VISIBLE : View.GONE)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(toolboxBounds::setVisibility);
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
    if (!onboardingPreferences.getToolDragged()) {
      // Show the prompt once the toolbox has been shown for a second, and only once.
      Observable<Boolean> firstToolboxShown =
          applicationControl
              .getToolboxDrawn()
              .distinctUntilChanged()
              .debounce(1L, TimeUnit.SECONDS)
              .filter(drawn -> drawn)
              .take(1L);
      // distinctUntilChanged drops repeated values, so they do not restart the debounce timer. A
      // true value must then stand for one second with no change. For example, true at 0 s and
      // false at 0.5 s gives nothing, while true at 2 s that holds fires at 3 s. take(1) ends the
      // stream after that single emission. Debounce emits off the main thread, hence the
      // observeOn.
      timeoutDisposable.set(
          firstToolboxShown.observeOn(AndroidSchedulers.mainThread()).subscribe(first -> animation.showPrompt()));
    }
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    // Any false value that reaches getToolboxDrawn cancels a running prompt through the
    // subscription in setupPrompt.
    applicationControl.setToolboxDrawn(false);
  }

  /**
   * Returns one composite holding three subscriptions. The first shows the prompt on taps, the
   * second cancels it when the toolbox hides, and the third cancels it and persists the flag on
   * tool selection.
   */
  @CheckReturnValue
  private Disposable setupPrompt() {
    CompositeDisposable disposable = new CompositeDisposable();
    // buffer(2) emits once per completed pair of taps and holds a lone tap until its partner
    // arrives. For example, taps 1 to 4 emit after tap 2 and after tap 4.
    Observable<Unit> everyOtherTap =
        applicationControl.getScreenTaps().buffer(2).map(twoTaps -> Unit.instance());
    Observable<Unit> tapsWhenToolboxShown =
        applicationControl.getToolboxDrawn().compose(Observables.switchMapEnabled(everyOtherTap));
    disposable.add(
        tapsWhenToolboxShown
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                tap -> {
                  // If a set is already running, showPrompt does nothing, but the log call below
                  // still records the tap-triggered prompt.
                  animation.showPrompt();
                  logger.logDragToolNotificationFromTapShown();
                }));

    disposable.add(
        applicationControl
            .getToolboxDrawn()
            .filter(drawn -> !drawn)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(toolboxNotDrawn -> animation.removePrompt()));
    // The persisted flag only gates the timed trigger in onResume; tap-triggered prompts are not
    // checked against it.
    disposable.add(
        applicationControl
            .getToolSelections()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                toolSelected -> {
                  animation.removePrompt();
                  onboardingPreferences.setToolDragged();
                }));
    return disposable;
  }

  /**
   * Turns off both Glide's disk cache and its memory cache for the request, so each load decodes
   * the drawable afresh.
   */
  private static <T> RequestBuilder<T> disableCaching(RequestBuilder<T> requestBuilder) {
    return requestBuilder
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
        .apply(RequestOptions.skipMemoryCacheOf(true));
  }

  /** Controls display of the prompt animation. */
  private final class Animation {
    /**
     * The value is in milliseconds and sets each drag leg's length; delay() uses a fifth of it,
     * 1500 / 5 = 300 ms.
     */
    private final int animationDuration = 1500;
    /**
     * Replaced by every createAnimation call, so it always refers to the set most recently built.
     */
    private AnimatorSet animation = new AnimatorSet();

    private void showPrompt() {
      // A cancelled or finished set is no longer started, so a new one is built and played.
      if (!animation.isStarted()) {
        createAnimation();
        animation.start();
      }
    }

    /**
     * Cancelling a running AnimatorSet calls onAnimationCancel and then onAnimationEnd on its
     * listeners. This zeroes the counter below, so the end callback dismisses the snackbar instead
     * of restarting. On a set that is not running, cancel has no effect.
     */
    private void removePrompt() {
      animation.cancel();
    }

    private void createAnimation() {
      // Order: pause, length-tool drag, pause, height-tool drag. Deltas are read from the layout
      // at this moment. A new set holds none of the earlier legs and listeners.
      animation = new AnimatorSet();
      animation.playSequentially(
          delay(),
          translation(R.drawable.icon_length, toolLength, promptLength, promptLengthEnd),
          delay(),
          translation(R.drawable.icon_height, toolHeight, promptHeight, promptHeightEnd));
      // The counter is fresh for each new set and starts at 1. A normal end decrements it to 0 and
      // dismisses the snackbar. After a cancel it goes from 0 to -1, which also dismisses. The
      // restart branch runs only while the counter is still positive after the decrement.
      animation.addListener(
          new AnimatorListenerAdapter() {
            private int times = 1;

            @Override
            public void onAnimationStart(Animator animation) {
              super.onAnimationStart(animation);
              snackbarController.show(snackbar);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              times--;
              if (times > 0) {
                // Here the parameter shadows the field and restarts the set that just ended.
                animation.start();
              } else {
                snackbarController.dismiss(snackbar);
              }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
              super.onAnimationCancel(animation);
              times = 0;
            }
          });
    }

    /**
     * ObjectAnimator given a single value animates from the property's current value to that
     * value. So this is a 300 ms pause that leaves promptLength fully opaque.
     */
    private Animator delay() {
      return ObjectAnimator.ofFloat(promptLength, "alpha", 1)
          .setDuration(animationDuration / 5);
    }

    /**
     * Moves the dot and the tool together from their laid-out positions toward the end marker. For
     * example, dot left 100 and end left 400 give xDelta 300, so translationX runs from 0 to 300.
     * The positions are read once at creation, so a layout change needs a rebuilt set.
     */
    private AnimatorSet translation(
        int toolId, ImageView tool, ImageView dot, View end) {
      float xDelta = end.getLeft() - dot.getLeft();
      float yDelta = end.getTop() - dot.getTop();
      ObjectAnimator startXAnimator =
          ObjectAnimator.ofFloat(dot, "translationX", 0, xDelta).setDuration(animationDuration);
      ObjectAnimator startYAnimator =
          ObjectAnimator.ofFloat(dot, "translationY", 0, yDelta).setDuration(animationDuration);
      ObjectAnimator toolXAnimator =
          ObjectAnimator.ofFloat(tool, "translationX", 0, xDelta).setDuration(animationDuration);
      ObjectAnimator toolYAnimator =
          ObjectAnimator.ofFloat(tool, "translationY", 0, yDelta).setDuration(animationDuration);
      AnimatorSet promptTranslation = new AnimatorSet();
      promptTranslation.playTogether(
          startXAnimator, startYAnimator, toolXAnimator, toolYAnimator);
      promptTranslation.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
              super.onAnimationStart(animation);
              // Images are loaded only when this leg starts and cleared when it ends, so the dot
              // and tool show nothing during the pauses and the other leg.
              disableCaching(glideRequestManager.load(R.drawable.swipe)).into(dot);
              disableCaching(glideRequestManager.load(toolId)).into(tool);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              glideRequestManager.clear(dot);
              glideRequestManager.clear(tool);
            }
          });
      // A cubic Bezier with control points (0.86, 0) and (0.07, 1) starts slowly, speeds through
      // the middle, and settles slowly at the end marker.
      promptTranslation.setInterpolator(new PathInterpolator(0.86f, 0f, 0.07f, 1f));
      return promptTranslation;
    }
  }
}
