/*
 * Runs a three-screen onboarding walkthrough and then hands off to MainActivity. The launching
 * intent's boolean extra decides whether the first and last screens carry a PermissionsHelper, for
 * camera and storage, and whether a policies snackbar appears on start. Prev and Next change
 * onboardingContentIndex and redraw through fillOnboardingContent, while Next and Final first wait
 * for a permission request when the current screen has one. Final records in OnboardingPreferences
 * that onboarding was shown.
 */
package com.google.tango.measure.android.onboarding;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.auto.value.AutoValue;
import com.google.tango.measure.android.BaseActivityModule;
import com.google.tango.measure.android.MainActivity;
import com.google.tango.measure.android.OnboardingPreferences;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.permissions.PermissionsHelper;
import com.google.tango.measure.android.permissions.PermissionsRequest;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.android.snackbar.SnackbarModule;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/** Activity for displaying onboarding tutorial screens before running the app. */
public class OnboardingActivity extends DaggerAppCompatActivity {

  private static final String SHOW_PERMISSIONS = "onboardingActivity_showPermissions";

  @Inject OnboardingPreferences onboardingPreferences;
  @Inject SnackbarController snackbarController;
  /**
   * Defaults to an empty set so the observer loop in onCreate can always iterate; injection
   * replaces it.
   */
  @Inject Set<LifecycleObserver> lifecycleObservers = Collections.emptySet();

  private boolean showPermissions;
  /**
   * Index into onboardingContents of the screen on view; the move methods keep it between 0 and
   * size minus one.
   */
  private int onboardingContentIndex = 0;
  private ImageView image;
  private TextView title;
  private TextView body;
  private Button buttonPrev;
  private Button buttonNext;
  private Button buttonFinal;
  private List<OnboardingContent> onboardingContents;
  /**
   * Holds the Next and Final subscriptions; the Prev button has nothing to release.
   */
  private Disposable disposables;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Should we show permissions page?
    showPermissions = getIntent().getBooleanExtra(SHOW_PERMISSIONS, false);

    setContentView(R.layout.activity_onboarding);
    image = findViewById(R.id.image_view_onboarding_image);
    title = findViewById(R.id.text_onboarding_title);
    body = findViewById(R.id.text_onboarding_body);
    buttonPrev = findViewById(R.id.button_previous_step);
    buttonNext = findViewById(R.id.button_next_step);
    buttonFinal = findViewById(R.id.button_final_step);

    // Arrays.asList gives a fixed-size list, so the screen count is set here and the last index is
    // read from size(). A null helper means that screen advances without asking for anything.
    onboardingContents =
        Arrays.asList(
            OnboardingContent.create(
                R.drawable.tutorial_1,
                R.string.onboarding_screen_1_title,
                R.string.onboarding_screen_1_body,
                showPermissions
                    ? PermissionsHelper.create(this, PermissionsRequest.cameraRequest())
                    : null),
            OnboardingContent.create(
                R.drawable.tutorial_2,
                R.string.onboarding_screen_2_title,
                R.string.onboarding_screen_2_body,
                null),
            OnboardingContent.create(
                R.drawable.tutorial_3,
                R.string.onboarding_screen_3_title,
                R.string.onboarding_screen_3_body,
                showPermissions
                    ? PermissionsHelper.create(this, PermissionsRequest.storageRequest())
                    : null));
    // Must follow the view lookups, since it writes to those views and sets button visibility from
    // the index.
    fillOnboardingContent(onboardingContents.get(onboardingContentIndex));

    setUpPrevButton(buttonPrev);
    disposables =
        new CompositeDisposable(setUpNextButton(buttonNext), setUpFinalButton(buttonFinal));

    Lifecycle lifecycle = getLifecycle();
    for (LifecycleObserver observer : lifecycleObservers) {
      lifecycle.addObserver(observer);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so coming back to this activity shows the snackbar again while
    // permissions are being asked.
    if (showPermissions) {
      showPoliciesSnackbar();
    }
  }

  // Activity created methods per button.

  private void setUpPrevButton(Button button) {
    button.setOnClickListener((View v) -> moveToPreviousScreen());
  }

  private Disposable setUpNextButton(Button button) {
    // SerialDisposable keeps one pending request: a repeated click disposes the earlier
    // subscription when storing the new one, and the returned handle lets onDestroy cancel
    // whichever is pending.
    SerialDisposable disposable = new SerialDisposable();
    button.setOnClickListener(
        (View v) -> {
          PermissionsHelper permissionsHelper =
              onboardingContents.get(onboardingContentIndex).getPermissionsHelper();
          if (permissionsHelper == null) {
            moveToNextScreen();
          } else {
            // The screen advances only when requestPermissions emits, not on the click itself.
            disposable.set(
                permissionsHelper.requestPermissions().subscribe(permissionGranted -> moveToNextScreen()));
          }
        });
    return disposable;
  }

  private Disposable setUpFinalButton(Button button) {
    // Same pattern as setUpNextButton, but the last screen ends onboarding instead of advancing.
    SerialDisposable disposable = new SerialDisposable();
    button.setOnClickListener(
        (View v) -> {
          PermissionsHelper permissionsHelper =
              onboardingContents.get(onboardingContentIndex).getPermissionsHelper();
          if (permissionsHelper == null) {
            finishOnboarding();
          } else {
            disposable.set(
                permissionsHelper.requestPermissions().subscribe(permissionGranted -> finishOnboarding()));
          }
        });
    return disposable;
  }

  /** Move to the previous onboarding screen in the sequence. */
  private synchronized void moveToPreviousScreen() {
    if (onboardingContentIndex <= 0) {
      return;
    }
    onboardingContentIndex--;
    fillOnboardingContent(onboardingContents.get(onboardingContentIndex));
  }

  /** Move to the next onboarding screen in the sequence. */
  private synchronized void moveToNextScreen() {
    // With three screens the last index is 2, so a call at index 2 does nothing; Next is already
    // hidden there.
    if (onboardingContentIndex >= onboardingContents.size() - 1) {
      return;
    }
    onboardingContentIndex++;
    fillOnboardingContent(onboardingContents.get(onboardingContentIndex));
  }

  /**
   * Relies on onboardingContentIndex already holding the new value. INVISIBLE keeps the buttons'
   * layout space; at index 2 of 3, Prev shows, Next hides and Final shows.
   */
  private void fillOnboardingContent(OnboardingContent onboardingContent) {
    image.setImageDrawable(getDrawable(onboardingContent.getImageId()));
    title.setText(onboardingContent.getTitleTextId());
    body.setText(onboardingContent.getBodyTextId());
    boolean isFirstStep = onboardingContentIndex == 0;
    buttonPrev.setVisibility(isFirstStep ? View.INVISIBLE : View.VISIBLE);
    boolean isLastStep = onboardingContentIndex == onboardingContents.size() - 1;
    buttonNext.setVisibility(isLastStep ? View.INVISIBLE : View.VISIBLE);
    buttonFinal.setVisibility(isLastStep ? View.VISIBLE : View.INVISIBLE);
  }

  /** Finished onboarding, go to main activity and do not show onboarding again. */
  private void finishOnboarding() {
    // The flag is set before leaving, and finish takes this activity off the back stack so Back
    // does not return here.
    onboardingPreferences.setOnboardingScreenShown();
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  private void showPoliciesSnackbar() {
    snackbarController
        .snackbarBuilder()
        .duration((int) TimeUnit.SECONDS.toMillis(2) + 750)
        .message(R.string.policies_notification)
        .action(R.string.action_view, this::viewPolicies)
        .show();
  }

  private void viewPolicies() {
    String url = getString(R.string.tos_url);
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /**
   * Start the onboarding activity.
   *
   * @param showPermissions whether to ask for permissions during onboarding
   */
  public static Intent start(Context context, boolean showPermissions) {
    // Only builds the intent; the caller passes it to startActivity.
    Intent intent = new Intent(context, OnboardingActivity.class);
    intent.putExtra(SHOW_PERMISSIONS, showPermissions);
    return intent;
  }

  /** Content to be shown that is unique to each onboarding screen. */
  @AutoValue
  abstract static class OnboardingContent {

    /**
     * AutoValue holder for one screen; a null permissionsHelper means no request before moving on.
     */
    static OnboardingContent create(
        int imageId, int titleTextId, int bodyTextId, PermissionsHelper permissionsHelper) {
      return new AutoValue_OnboardingActivity_OnboardingContent(
          imageId, titleTextId, bodyTextId, permissionsHelper);
    }

    abstract int getImageId();

    abstract int getTitleTextId();

    abstract int getBodyTextId();

    abstract @Nullable PermissionsHelper getPermissionsHelper();
  }

  /** Dagger module for this activity. */
  @dagger.Module(includes = SnackbarModule.class)
  public abstract static class Module extends BaseActivityModule<OnboardingActivity> {

    /**
     * Abstract with a private constructor, so it is never instantiated and only supplies bindings
     * through BaseActivityModule and SnackbarModule.
     */
    private Module() {}
  }
}
