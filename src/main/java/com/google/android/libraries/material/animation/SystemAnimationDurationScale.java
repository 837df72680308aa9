package com.google.android.libraries.material.animation;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.PowerManager;
import android.provider.Settings;

/** Helper class to check whether animations are enabled on the current system. */
public final class SystemAnimationDurationScale {

  /**
   * Only static helpers; the class is never instantiated.
   */
  private SystemAnimationDurationScale() {}

  /**
   * Checks whether animations are disabled, either via developer settings or device power save
   * option. Note that this is different from {@link #getAnimatorDurationScale} as ValueAnimator
   * could still run even device is in the power save mode.
   *
   * <pre>
   * Usage:
   * static {
   *   DISABLE_ANIMATIONS = SystemAnimationDurationScale.isAnimatorDisabled(context);
   * }
   * ...
   *
   * if (DISABLE_ANIMATIONS) {
   *   ... // Animations are disabled
   * } else {
   *   ... // Animations are enabled
   * }
   * </pre>
   */
  public static boolean isAnimatorDisabled(Context context) {
    // Exact float comparison: only a scale of 0 counts as disabled, so a tiny nonzero scale such
    // as 0.01 still reports animations as enabled. Checked first so the power manager is consulted
    // only when the setting alone does not decide.
    if (getAnimatorDurationScale(context) == 0f) {
      // Animations are disabled in developer setting.
      return true;
    }
    // isPowerSaveMode exists only from LOLLIPOP; on earlier releases the result depends on the
    // duration scale alone.
    if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
      // Animations are disabled when the device is in power save mode.
      PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      return powerManager.isPowerSaveMode();
    }
    return false;
  }

  /**
   * Gets the current system animation duration scale factor of ValueAnimator. It doesn't check
   * whether the device is entering power save mode, whose animations are disabled.
   *
   * <p>This can be used to adjust animation durations to match the user's current time scale
   * preferences.
   *
   * <h2>Integration with UI Automation</h2>
   *
   * <p>Developers can configure the animation of their application using this settings during
   * testing.
   *
   * <h2>Alternatives</h2>
   *
   * <p>{@code Animator} provides {@link ValueAnimator#setDuration(long)} and {@link
   * ValueAnimator#setCurrentPlayTime(long)} to programmatically define the duration of an
   * animation.
   *
   * @return The animator duration scale. The default value is 1f if the setting cannot be found.
   */
  public static float getAnimatorDurationScale(Context context) {
    ContentResolver resolver = context.getContentResolver();
    // On JELLY_BEAN the setting is read from Settings.System, and from JELLY_BEAN_MR1 on from
    // Settings.Global. Both reads fall back to 1f when the setting is absent.
    if (VERSION.SDK_INT == VERSION_CODES.JELLY_BEAN) {
      return Settings.System.getFloat(resolver, Settings.System.ANIMATOR_DURATION_SCALE, 1f);
    }
    if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
      return Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    }
    // Below JELLY_BEAN no setting is read, so durations are treated as unscaled.
    return 1f;
  }

  /**
   * Checks whether transition animations are disabled via developer settings.
   *
   * <pre>
   * Usage:
   * void startAnimation() {
   *   if (isTransitionAnimationDisabled(context)) {
   *     return;
   *   }
   *   ... // Run the animation
   * }
   * ...
   *
   * </pre>
   */
  public static boolean isTransitionAnimationDisabled(Context context) {
    // True only for an exact 0, so any nonzero scale leaves transitions enabled.
    return getTransitionAnimationDurationScale(context) == 0f;
  }

  /**
   * Gets the current system transition animation duration scale factor. It is used to define the
   * scale of a transition animation.
   *
   * <h2>Alternatives</h2>
   *
   * <p>{@code Animator} provides {@link ValueAnimator#setDuration(long)} and {@link
   * ValueAnimator#setCurrentPlayTime(long)} to programmatically define the duration of an
   * animation.
   *
   * <p>The method is supported across all Android versions.
   *
   * @return The transition animation scale. The default value is 1f if the setting cannot be
   *     found.
   */
  public static float getTransitionAnimationDurationScale(Context context) {
    ContentResolver resolver = context.getContentResolver();
    // Same System/Global split at JELLY_BEAN_MR1 as the animator scale, but with no lower bound:
    // every release before it reads Settings.System.
    return (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1)
        ? Settings.System.getFloat(resolver, Settings.System.TRANSITION_ANIMATION_SCALE, 1f)
        : Settings.Global.getFloat(resolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f);
  }

  /**
   * Checks whether window animations are disabled via developer settings.
   *
   * <pre>
   * Usage:
   * void startAnimation() {
   *   if (isWindowAnimationDisabled(context)) {
   *     return;
   *   }
   *   ... // Run the animation
   * }
   * ...
   * </pre>
   */
  public static boolean isWindowAnimationDisabled(Context context) {
    // True only for an exact 0, so any nonzero scale leaves window animations enabled.
    return getWindowAnimationDurationScale(context) == 0f;
  }

  /**
   * Gets the current system window animation duration scale factor. It is used to define the scale
   * of a window animation.
   *
   * <h2>Alternatives</h2>
   *
   * <p>{@code Animator} provides {@link ValueAnimator#setDuration(long)} and {@link
   * ValueAnimator#setCurrentPlayTime(long)} to programmatically define the duration of an
   * animation.
   *
   * <p>The method is supported across all Android versions.
   *
   * @return The window animation scale. The default value is 1f if the setting cannot be found.
   */
  public static float getWindowAnimationDurationScale(Context context) {
    ContentResolver resolver = context.getContentResolver();
    return (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1)
        ? Settings.System.getFloat(resolver, Settings.System.WINDOW_ANIMATION_SCALE, 1f)
        : Settings.Global.getFloat(resolver, Settings.Global.WINDOW_ANIMATION_SCALE, 1f);
  }
}
