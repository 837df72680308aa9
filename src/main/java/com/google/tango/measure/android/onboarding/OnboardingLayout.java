package com.google.tango.measure.android.onboarding;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.tango.measure.android.R;

/**
 * Layout for the tutorial screen that shows the initial instructions for using measure and related
 * animations.
 */
public class OnboardingLayout extends FrameLayout {

  /** Shows a snackbar notification that tells the user that the tracking has been lost. */
  private Snackbar notTrackingNotification;
  /** Shows a snackbar notification that tells the user that the app is restoring their measurement. */
  private Snackbar restoringMeasurementNotification;

  /**
   * Inflation-only constructor; the snackbars are created later, on first show.
   */
  public OnboardingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Display the not tracking Snackbar notification */
  void showNotTrackingNotification() {
    // Created once on first show and reused afterwards. LENGTH_INDEFINITE keeps it up until the
    // matching dismiss method runs.
    if (notTrackingNotification == null) {
      notTrackingNotification =
          Snackbar.make(this, R.string.not_tracking_notification, Snackbar.LENGTH_INDEFINITE);
    }
    notTrackingNotification.show();
  }

  /** Dismiss the not tracking Snackbar notification */
  void dismissNotTrackingNotification() {
    // Before the first show nothing exists yet, so dismissing does nothing.
    if (notTrackingNotification != null) {
      notTrackingNotification.dismiss();
    }
  }

  /** Display the restoring measurement Snackbar notification */
  void showRestoringMeasurementNotification() {
    // Lazily created once and reused; stays visible until dismissRestoringMeasurementNotification.
    if (restoringMeasurementNotification == null) {
      restoringMeasurementNotification = Snackbar
          .make(this, R.string.restoring_measurement_notification, Snackbar.LENGTH_INDEFINITE);
    }
    restoringMeasurementNotification.show();
  }

  /** Dismiss the restoring measurement Snackbar notification */
  void dismissRestoringMeasurementNotification() {
    if (restoringMeasurementNotification != null) {
      restoringMeasurementNotification.dismiss();
    }
  }

  /** Create a Snackbar notification that shows the given animation. */
  Snackbar createSnackbarWithAnimation(
      RequestManager glideRequestManager,
      @DrawableRes int animationId,
      @IdRes int imageViewId,
      @StringRes int snackbarMessageId) {
    // Each call builds a new snackbar with its own callback. LENGTH_LONG makes it close by itself,
    // which triggers onDismissed and stops the animation.
    return Snackbar.make(this, snackbarMessageId, Snackbar.LENGTH_LONG)
        .addCallback(
            new BaseTransientBottomBar.BaseCallback<Snackbar>() {
              // Looked up once, when the snackbar is created. If no view with this id is under the
              // layout, this is null and both callbacks throw.
              ImageView imageView = findViewById(imageViewId);

              @Override
              public void onDismissed(Snackbar transientBottomBar, int event) {
                imageView.setVisibility(GONE);
                // Unload the image from Glide so that it does not continue loading the animation.
                glideRequestManager.clear(imageView);
              }

              @Override
              public void onShown(Snackbar transientBottomBar) {
                imageView.setVisibility(VISIBLE);
                // The animation loads only once the message is on screen, so it never plays ahead
                // of it.
                disableCaching(glideRequestManager.load(animationId)).into(imageView);
              }
            });
  }

  /**
   * Disable the caching of the glide image. This is used to prevent the agressive caching of the
   * gif data.
   */
  private static <T> RequestBuilder<T> disableCaching(RequestBuilder<T> builder) {
    // Both disk and memory caching are skipped, so every show decodes the animation from the
    // resource again.
    return builder
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
        .apply(RequestOptions.skipMemoryCacheOf(true));
  }

  /** Show the given animation Snackbar notification */
  void showSnackbarWithAnimation(
      RequestManager glideRequestManager,
      @DrawableRes int animationId,
      @IdRes int imageViewId,
      @StringRes int snackbarMessageId) {
    Snackbar animation =
        createSnackbarWithAnimation(glideRequestManager, animationId, imageViewId, snackbarMessageId);
    animation.show();
  }
}
