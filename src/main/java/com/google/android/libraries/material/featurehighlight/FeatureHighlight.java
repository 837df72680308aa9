package com.google.android.libraries.material.featurehighlight;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.google.android.libraries.stitch.util.Preconditions;
import com.google.common.annotations.VisibleForTesting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * FeatureHighlight helps in focusing the user's attention on an important feature in your
 * application.
 */
public final class FeatureHighlight {

  /**
   * Default Text alignment. When localized, this will be the start or end alignment of the text
   * depending on language RTL status.
   */
  public static final int TEXT_ALIGNMENT_START = 0;

  /**
   * Text alignment used at the center. Will only have effect when the text aligns with either the
   * start or the end border, depending on the language RTL status.
   */
  public static final int TEXT_ALIGNMENT_CENTER = 1;

  /**
   * Opposite alignment of the default one. When localized, this will be the end or start alignment
   * of the text depending on language RTL status.
   */
  public static final int TEXT_ALIGNMENT_END = 2;

  /** Text alignment options of {@link FeatureHighlight}. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface TextAlignment {}

  /**
   * Builds {@link FeatureHighlight}.
   */
  public static final class Builder {
    /**
     * Required and never null: checked in the constructor, which forView is the only way to reach.
     */
    private final ViewFinder targetViewFinder;
    /**
     * No initializer, so it stays 0 unless setTargetViewTintColor is called.
     */
    @ColorInt
    private int targetViewTintColor;
    @Nullable
    private CharSequence dismissActionText = null;
    @StyleRes
    private int dismissActionTextAppearance = 0;
    private int headerTextAlignment = TEXT_ALIGNMENT_START;
    private int bodyTextAlignment = TEXT_ALIGNMENT_START;
    private int dismissActionTextAlignment = TEXT_ALIGNMENT_START;

    @Nullable
    private CharSequence headerText = null;
    @DimenRes
    private int headerTextSizeRes = 0;
    @StyleRes
    private int headerTextAppearance = 0;

    @Nullable
    private CharSequence bodyText = null;
    @DimenRes
    private int bodyTextSizeRes = 0;
    @StyleRes
    private int bodyTextAppearance = 0;

    /**
     * Colors default to 0, and the setters accept 0 too, so an explicit 0 looks the same as an
     * unset color.
     */
    @ColorInt
    private int outerColor = 0;
    @ColorInt
    private int innerColor = 0;
    @ColorInt
    private int targetTextColor = 0;

    /**
     * 0 means no drawable. setTargetDrawable rejects 0, so once a drawable is set this builder
     * cannot clear it.
     */
    @DrawableRes
    private int targetDrawableId = 0;
    @ColorInt
    private int targetDrawableColor = 0;
    @Nullable
    private String callbackId = null;
    @Nullable
    private String taskTag = null;
    /**
     * The three dimension ids use 0 as unset, and their setters reject 0.
     */
    @DimenRes
    private int verticalOffsetRes = 0;
    @DimenRes
    private int horizontalOffsetRes = 0;
    @DimenRes
    private int centerThresholdRes = 0;
    private boolean taskCompleteOnTap = true;
    /**
     * -1 is the default. setDurationInMillis stores any value, including other negatives,
     * unchecked.
     */
    private long durationInMillis = -1L;
    private boolean pinToClosestVerticalEdge;
    private boolean swipeToDismissEnabled = true;
    private int textVerticalGravityHint = Gravity.NO_GRAVITY;
    /**
     * Defaults to the window content view, so positioning is relative to the whole window unless
     * confineToView is called.
     */
    @IdRes
    private int confiningViewId = android.R.id.content;
    @Nullable
    private CharSequence contentDescription = null;

    private Builder(ViewFinder targetViewFinder) {
      // A null finder fails here, when the builder is created, rather than later when the
      // highlight is shown.
      this.targetViewFinder = Preconditions.checkNotNull(targetViewFinder);
    }

    /**
     * Returns a builder for a {@link FeatureHighlight} that will be centered on and pulses the view
     * in your application with the given view id. The {@link FeatureHighlight} will be positioned
     * relative to the view with {@code targetViewId}.
     *
     * @param targetViewId the view id of the view which {@link FeatureHighlight} will center on.
     * @return a {@link Builder}
     */
    public static Builder forView(@IdRes int targetViewId) {
      ViewFinder targetViewFinder = new IdViewFinder(targetViewId);
      return new Builder(targetViewFinder);
    }

    /**
     * Returns a builder for a {@link FeatureHighlight} that will be centered on and pulses the view
     * in your application that this finder finds. The {@link FeatureHighlight} will be positioned
     * relative to this view.
     *
     * @param targetViewFinder the target view's finder.
     * @return a {@link Builder}
     */
    public static Builder forView(ViewFinder targetViewFinder) {
      return new Builder(targetViewFinder);
    }

    /**
     * Sets {@code confiningViewId} to be the parent view of the feature highlight. The
     * target view of feature highlight, its feature text, and the highlight effects will all be
     * aligned relative to the center of {@code confiningViewId}. If this is not set, the confining
     * view will be set as {@link Window#ID_ANDROID_CONTENT} by default, which is an invisible view
     * that occupies your entire window.
     * @param confiningViewId resource id of the confining view.
     *
     * @return the builder for chaining.
     */
    public Builder confineToView(@IdRes int confiningViewId) {
      // View.NO_ID (-1) is rejected so the confining id is always a real id. Other values,
      // including 0, pass.
      Preconditions.checkArgument(confiningViewId != View.NO_ID);
      this.confiningViewId = confiningViewId;
      return this;
    }

    /**
     * Sets the header text for the {@link FeatureHighlight}.
     *
     * @param headerText the header text.
     * @return the builder for chaining.
     */
    public Builder setHeader(@Nullable CharSequence headerText) {
      this.headerText = headerText;
      return this;
    }

    /**
     * Sets the header text size resource ID for the {@link FeatureHighlight}.
     *
     * @param textSizeRes resource id of the header text size.
     * @return the builder for chaining.
     */
    public Builder setHeaderTextSizeRes(@DimenRes int textSizeRes) {
      this.headerTextSizeRes = textSizeRes;
      return this;
    }

    /**
     * Sets the header text appearance for the {@link FeatureHighlight}.
     *
     * @param textAppearance style id of the header text appearance.
     * @return the builder for chaining.
     */
    public Builder setHeaderTextAppearance(@StyleRes int textAppearance) {
      this.headerTextAppearance = textAppearance;
      return this;
    }

    /**
     * Sets the header text alignment for the {@link FeatureHighlight}. This alignment relative to
     * the {@link TextAlignment} option, will be relative to the start when language is LTR and to
     * the end when language is RTL, and vice versa.
     *
     * @param textAlignment {@link TextAlignment} alignment.
     * @return the builder for chaining.
     */
    public Builder setHeaderTextAlignment(@TextAlignment int textAlignment) {
      // The value is stored unchecked. Nothing here limits it to the three TEXT_ALIGNMENT
      // constants.
      this.headerTextAlignment = textAlignment;
      return this;
    }

    /**
     * Sets the body text for the {@link FeatureHighlight}.
     *
     * @param bodyText the body text.
     * @return the builder for chaining.
     */
    public Builder setBody(@Nullable CharSequence bodyText) {
      this.bodyText = bodyText;
      return this;
    }

    /**
     * Sets the body text size resource ID for the {@link FeatureHighlight}.
     *
     * @param textSizeRes resource id of the body text size.
     * @return the builder for chaining.
     */
    public Builder setBodyTextSizeRes(@DimenRes int textSizeRes) {
      this.bodyTextSizeRes = textSizeRes;
      return this;
    }

    /**
     * Sets the body text appearance for the {@link FeatureHighlight}.
     *
     * @param textAppearance style id of the body text appearance.
     * @return the builder for chaining.
     */
    public Builder setBodyTextAppearance(@StyleRes int textAppearance) {
      this.bodyTextAppearance = textAppearance;
      return this;
    }

    /**
     * Sets the body text alignment for the {@link FeatureHighlight}. This alignment relative to the
     * {@link TextAlignment} option, will be relative to the start when language is LTR and to the
     * end when language is RTL, and vice versa.
     *
     * @param textAlignment {@link TextAlignment} alignment.
     * @return the builder for chaining.
     */
    public Builder setBodyTextAlignment(@TextAlignment int textAlignment) {
      this.bodyTextAlignment = textAlignment;
      return this;
    }

    /**
     * Sets the dismiss action text for the {@link FeatureHighlight}.
     *
     * @param dismissActionText the dismiss action text.
     * @return the builder for chaining.
     */
    public Builder setDismissActionText(@Nullable CharSequence dismissActionText) {
      this.dismissActionText = dismissActionText;
      return this;
    }

    /**
     * Sets the dismiss action text appearance for the {@link FeatureHighlight}.
     *
     * @param textAppearance style id of the dismiss action text appearance.
     * @return the builder for chaining.
     */
    public Builder setDismissActionTextAppearance(@StyleRes int textAppearance) {
      this.dismissActionTextAppearance = textAppearance;
      return this;
    }

    /**
     * Sets the dismiss action text alignment for the {@link FeatureHighlight}. This alignment
     * relative to the {@link TextAlignment} option. When language is LTR, this alignment will be
     * relative to the start, and to the end when language is RTL, and vice versa.
     *
     * @param textAlignment {@link TextAlignment} alignment.
     * @return the builder for chaining.
     */
    public Builder setDismissActionTextAlignment(@TextAlignment int textAlignment) {
      this.dismissActionTextAlignment = textAlignment;
      return this;
    }

    /**
     * Sets the content description for the {@link FeatureHighlight}. This is important for
     * accessibility apps to describe the {@link FeatureHighlight}.
     *
     * @param contentDescription the content description of the {@link FeatureHighlight}.
     * @return the builder for chaining.
     */
    public Builder setContentDescription(@Nullable CharSequence contentDescription) {
      this.contentDescription = contentDescription;
      return this;
    }

    /**
     * Sets the color to use for the outside circle for the {@link FeatureHighlight}
     *
     * @param outerColor the color to use for the outside circle.
     * @return the builder for chaining.
     */
    public Builder setOuterColor(@ColorInt int outerColor) {
      this.outerColor = outerColor;
      return this;
    }

    /**
     * Sets the color to use for the inner circle for the {@link FeatureHighlight}
     *
     * @param innerColor the color to use for the inner circle.
     * @return the builder for chaining.
     */
    public Builder setInnerColor(@ColorInt int innerColor) {
      this.innerColor = innerColor;
      return this;
    }


    /**
     * Sets the color to use for the text in the target view for the {@link FeatureHighlight}
     *
     * @param targetTextColor the color to use for the {@link FeatureHighlight} text in the target
     *     view.
     * @return the builder for chaining.
     */
    public Builder setTargetTextColor(@ColorInt int targetTextColor) {
      this.targetTextColor = targetTextColor;
      return this;
    }

    /**
     * Sets the color to use for tinting the target view for the {@link FeatureHighlight}
     *
     * @param targetViewTintColor the color to use for tinting target view
     * @return the builder for chaining.
     */
    public Builder setTargetViewTintColor(@ColorInt int targetViewTintColor) {
      this.targetViewTintColor = targetViewTintColor;
      return this;
    }

    /**
     * Sets the drawable res ID to show inside the target. If not set, no drawable will be shown, or
     * an error will be thrown if it is unproperly set.
     *
     * @param targetDrawableId res ID of the target drawable.
     * @return the builder for chaining.
     */
    public Builder setTargetDrawable(@DrawableRes int targetDrawableId) {
      // Passes Color.TRANSPARENT as the drawable color.
      return setTargetDrawable(targetDrawableId, Color.TRANSPARENT);
    }

    /**
     * Sets the drawable res ID to show inside the target. If not set, no drawable will be shown, or
     * an error will be thrown if it is unproperly set.
     *
     * @param targetDrawableId res ID of the target drawable.
     * @param targetDrawableColor color of the target drawable.
     * @return the builder for chaining.
     */
    public Builder setTargetDrawable(
        @DrawableRes int targetDrawableId, @ColorInt int targetDrawableColor) {
      // 0 is the field's "no drawable" value, so it is refused as an argument.
      Preconditions.checkArgument(targetDrawableId != 0);
      this.targetDrawableId = targetDrawableId;
      this.targetDrawableColor = targetDrawableColor;
      return this;
    }

    /**
     * Sets the offsets for the {@link FeatureHighlight} in order to better position it on the
     * screen.
     *
     * @param verticalOffsetRes A resource id of the vertical offset to use for the layout
     * @param horizontalOffsetRes A resource id of the horizontal offset to use . Must be larger
     *     than the size of the view.
     * @return the builder for chaining.
     */
    public Builder setOffsets(@DimenRes int verticalOffsetRes, @DimenRes int horizontalOffsetRes) {
      // Both offsets must be given together. A 0 in either one rejects the whole call and leaves
      // both fields unchanged.
      Preconditions.checkArgument(verticalOffsetRes != 0 && horizontalOffsetRes != 0);
      this.verticalOffsetRes = verticalOffsetRes;
      this.horizontalOffsetRes = horizontalOffsetRes;
      return this;
    }

    /**
     * Sets the vertical equivalent of offsets for where on the vertical center of the screen should
     * be marked as the center. Any values within centerThresholdRes dp of the top to bottom centers
     * will be considered at the center and will cause the target to be centered horizontally.
     * Defaults to 0 dp.
     *
     * @param centerThresholdRes A resource id of the vertical dimension.
     * @return the builder for chaining.
     */
    public Builder setCenterThreshold(@DimenRes int centerThresholdRes) {
      // 0 is the unset value, so it is refused. Leaving this unset keeps the documented 0 dp
      // threshold.
      Preconditions.checkArgument(centerThresholdRes != 0);
      this.centerThresholdRes = centerThresholdRes;
      return this;
    }

    /**
     * Sets whether the {@link FeatureHighlight} will respond to swipe-off gestures or not. If it is
     * enabled, it will react to the motions of the user's fingers on the screen and collapse if the
     * {@link FeatureHighlight} is swiped vertically.
     *
     * <p>By default, this is enabled.
     *
     * @param swipeToDismissEnabled Boolean to indicate whether to enable swiping to dismiss or not.
     * @return the builder for chaining.
     */
    public Builder setSwipeToDismissEnabled(boolean swipeToDismissEnabled) {
      this.swipeToDismissEnabled = swipeToDismissEnabled;
      return this;
    }

    /**
     * Sets the callback ID. This is for {@link android.app.Activity} to know which {@link
     * FeatureHighlightCallback} to retrieve.
     *
     * @param callbackId callback ID.
     * @return the builder for chaining.
     */
    public Builder setCallbackId(@Nullable String callbackId) {
      this.callbackId = callbackId;
      return this;
    }

    /**
     * Sets the task tag for the {@link FeatureHighlight}.
     *
     * @param tag task tag used to identify this task.
     * @return the builder for chaining.
     */
    Builder setTaskTag(@Nullable String tag) {
      // Package-private; only code in this package can tag the task.
      this.taskTag = tag;
      return this;
    }

    /**
     * Sets whether or not the {@link FeatureHighlight} marks the task complete after the target is
     * tapped. Defaults to true
     */
    Builder setTaskCompleteOnTap(boolean taskCompleteOnTap) {
      // Package-private; defaults to true through the field initializer.
      this.taskCompleteOnTap = taskCompleteOnTap;
      return this;
    }

    /**
     * Sets the duration of the {@link FeatureHighlight} being shown, in milliseconds. Defaults to
     * -1.
     *
     * @param millis duration in milliseconds.
     * @return the builder for chaining.
     */
    public Builder setDurationInMillis(long millis) {
      this.durationInMillis = millis;
      return this;
    }

    /**
     * True to pin the target view to closest screen edge in case where the target is too close to
     * the center vertically to show text. Defaults to false.
     */
    public Builder setPinToClosestVerticalEdge(boolean pinToClosestVerticalEdge) {
      this.pinToClosestVerticalEdge = pinToClosestVerticalEdge;
      return this;
    }

    /**
     * Sets the text vertical gravity hint. This can indicate whether the text should max out the
     * visible bound of the window. Defaults to {@link Gravity#NO_GRAVITY}.
     */
    public Builder setTextVerticalGravityHint(int textGravity) {
      this.textVerticalGravityHint = textGravity;
      return this;
    }

    /**
     * Builds the instance of {@link FeatureHighlight}.
     *
     * @return the completed {@link FeatureHighlight} instance.
     */
    public FeatureHighlight build() {
      // The argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters are same-typed ints (colors, resource ids), so swapping two still compiles.
      // Each call takes the builder's current values, so later setter calls do not change an
      // instance already built.
      return new FeatureHighlight(
          targetViewFinder,
          targetViewTintColor,
          confiningViewId,
          headerText,
          headerTextSizeRes,
          headerTextAppearance,
          headerTextAlignment,
          bodyText,
          bodyTextSizeRes,
          bodyTextAppearance,
          bodyTextAlignment,
          dismissActionText,
          dismissActionTextAppearance,
          dismissActionTextAlignment,
          outerColor,
          innerColor,
          targetTextColor,
          targetDrawableId,
          targetDrawableColor,
          callbackId,
          taskTag,
          verticalOffsetRes,
          horizontalOffsetRes,
          centerThresholdRes,
          taskCompleteOnTap,
          durationInMillis,
          pinToClosestVerticalEdge,
          swipeToDismissEnabled,
          textVerticalGravityHint,
          contentDescription);
    }
  }

  private final ViewFinder viewFinder;
  @ColorInt
  private final int targetViewTintColor;
  @IdRes
  private final int confiningViewId;
  @Nullable
  private final CharSequence headerText;
  @DimenRes
  private final int headerTextSizeRes;
  @StyleRes
  private final int headerTextAppearance;
  private final int headerTextAlignment;
  @Nullable
  private final CharSequence bodyText;
  @DimenRes
  private final int bodyTextSizeRes;
  @StyleRes
  private final int bodyTextAppearance;
  private final int bodyTextAlignment;
  @StyleRes
  private final int dismissActionTextAppearance;
  private final int dismissActionTextAlignment;
  @ColorInt
  private final int outerColor;
  @ColorInt
  private final int innerColor;
  @ColorInt
  private final int targetTextColor;
  @DrawableRes
  private final int targetDrawableId;
  @ColorInt
  private final int targetDrawableColor;
  @Nullable
  private final String callbackId;
  @Nullable
  private final String taskTag;
  @DimenRes
  private final int verticalOffsetRes;
  @DimenRes
  private final int horizontalOffsetRes;
  @DimenRes
  private final int centerThresholdRes;
  private final boolean taskCompleteOnTap;
  private final long durationInMillis;
  private final boolean pinToClosestVerticalEdge;
  private final boolean swipeToDismissEnabled;
  private final int textVerticalGravityHint;
  /**
   * Unlike the other fields these are not final. Their null initializers are always overwritten by
   * the constructor.
   */
  @Nullable
  private CharSequence dismissActionText = null;
  @Nullable
  private CharSequence contentDescription = null;

  /**
   * Private, so build() is the only way to create an instance. Fields are assigned as given;
   * validation happens only in the Builder setters.
   */
  private FeatureHighlight(
      ViewFinder viewFinder,
      @ColorInt int targetViewTintColor,
      @IdRes int confiningViewId,
      @Nullable CharSequence headerText,
      @DimenRes int headerTextSizeRes,
      @StyleRes int headerTextAppearance,
      int headerTextAlignment,
      @Nullable CharSequence bodyText,
      @DimenRes int bodyTextSizeRes,
      @StyleRes int bodyTextAppearance,
      int bodyTextAlignment,
      @Nullable CharSequence dismissActionText,
      @StyleRes int dismissActionTextAppearance,
      int dismissActionTextAlignment,
      @ColorInt int outerColor,
      @ColorInt int innerColor,
      @ColorInt int targetTextColor,
      @DrawableRes int targetDrawableId,
      @ColorInt int targetDrawableColor,
      @Nullable String callbackId,
      @Nullable String taskTag,
      @DimenRes int verticalOffsetRes,
      @DimenRes int horizontalOffsetRes,
      @DimenRes int centerThresholdRes,
      boolean taskCompleteOnTap,
      long durationInMillis,
      boolean pinToClosestVerticalEdge,
      boolean swipeToDismissEnabled,
      int textVerticalGravityHint,
      @Nullable CharSequence contentDescription) {
    this.viewFinder = viewFinder;
    this.targetViewTintColor = targetViewTintColor;
    this.confiningViewId = confiningViewId;
    this.headerText = headerText;
    this.headerTextSizeRes = headerTextSizeRes;
    this.headerTextAppearance = headerTextAppearance;
    this.headerTextAlignment = headerTextAlignment;
    this.bodyText = bodyText;
    this.bodyTextSizeRes = bodyTextSizeRes;
    this.bodyTextAppearance = bodyTextAppearance;
    this.bodyTextAlignment = bodyTextAlignment;
    this.dismissActionText = dismissActionText;
    this.dismissActionTextAppearance = dismissActionTextAppearance;
    this.dismissActionTextAlignment = dismissActionTextAlignment;
    this.outerColor = outerColor;
    this.innerColor = innerColor;
    this.targetTextColor = targetTextColor;
    this.targetDrawableId = targetDrawableId;
    this.targetDrawableColor = targetDrawableColor;
    this.callbackId = callbackId;
    this.taskTag = taskTag;
    this.verticalOffsetRes = verticalOffsetRes;
    this.horizontalOffsetRes = horizontalOffsetRes;
    this.centerThresholdRes = centerThresholdRes;
    this.taskCompleteOnTap = taskCompleteOnTap;
    this.durationInMillis = durationInMillis;
    this.pinToClosestVerticalEdge = pinToClosestVerticalEdge;
    this.swipeToDismissEnabled = swipeToDismissEnabled;
    this.textVerticalGravityHint = textVerticalGravityHint;
    this.contentDescription = contentDescription;
  }

  /**
   * Shows the {@link FeatureHighlight} in the given activity.
   *
   * @param activity The {@link FragmentActivity} which hosts the {@link FeatureHighlight}.
   */
  @UiThread
  public void show(FragmentActivity activity) {
    // Showing in a finishing activity is silently skipped, with no callback.
    Preconditions.checkNotNull(activity);
    if (activity.isFinishing()) {
      return;
    }

    // Each call creates a new fragment from this instance's values, so the same FeatureHighlight
    // can be shown again later.
    FeatureHighlightFragment fragment = createFragment();
    fragment.onShow(activity, activity.getSupportFragmentManager());
  }

  /**
   * Shows the {@link FeatureHighlight} using the fragment attached with.
   *
   * @param fragment The fragment which hosts the {@link FeatureHighlight}.
   */
  @UiThread
  public void show(Fragment fragment) {
    Preconditions.checkNotNull(fragment);
    // Skipped silently when the host fragment is detached or being removed. This also guarantees
    // getActivity() below refers to an attached activity.
    if (!fragment.isAdded() || fragment.isRemoving()) {
      return;
    }

    FeatureHighlightFragment highlightFragment = createFragment();
    // Uses the child fragment manager, so the highlight is tied to the host fragment's lifecycle
    // rather than the activity's.
    highlightFragment.onShow(fragment.getActivity(), fragment.getChildFragmentManager());
  }

  /**
   * Checks whether the {@link FeatureHighlight} is shown at the moment in the activity {@link
   * FragmentManager}.
   *
   * @param activity The {@link FragmentActivity} which hosts the {@link FeatureHighlight}.
   * @return boolean representing the {@link FeatureHighlight} has been shown or not.
   */
  public static boolean isShown(FragmentActivity activity) {
    Preconditions.checkNotNull(activity);
    // A finishing activity reports false, without looking up the fragment.
    if (activity.isFinishing()) {
      return false;
    }

    FeatureHighlightFragment fragment = FeatureHighlightFragment.getFragment(activity);
    return fragment != null;
  }

  /**
   * Dismisses the currently shown {@link FeatureHighlight} with the given {@link FragmentActivity}.
   *
   * @param activity The {@link FragmentActivity} which hosts the {@link FeatureHighlight}.
   */
  @UiThread
  public static void dismiss(FragmentActivity activity) {
    Preconditions.checkNotNull(activity);
    if (activity.isFinishing()) {
      return;
    }
    // Does nothing when no highlight fragment is found, so calling dismiss with nothing showing is
    // harmless.
    FeatureHighlightFragment fragment = FeatureHighlightFragment.getFragment(activity);
    if (fragment != null) {
      fragment.onDismiss();
    }
  }

  /** Creates a new {@link FeatureHighlightFragment} for the {@link FeatureHighlight}. */
  private FeatureHighlightFragment createFragment() {
    // Same argument order as the constructor, and it must match newInstance's parameter order. A
    // swap of same-typed ints here still compiles.
    return FeatureHighlightFragment.newInstance(
        viewFinder,
        targetViewTintColor,
        confiningViewId,
        headerText,
        headerTextSizeRes,
        headerTextAppearance,
        headerTextAlignment,
        bodyText,
        bodyTextSizeRes,
        bodyTextAppearance,
        bodyTextAlignment,
        dismissActionText,
        dismissActionTextAppearance,
        dismissActionTextAlignment,
        outerColor,
        innerColor,
        targetTextColor,
        targetDrawableId,
        targetDrawableColor,
        callbackId,
        taskTag,
        verticalOffsetRes,
        horizontalOffsetRes,
        centerThresholdRes,
        taskCompleteOnTap,
        durationInMillis,
        pinToClosestVerticalEdge,
        swipeToDismissEnabled,
        textVerticalGravityHint,
        contentDescription);
  }

  /**
   * Marks the task complete with the given {@link android.app.Activity} and {@code taskTag}.
   *
   * @param activity The {@link FragmentActivity} which hosts the {@link FeatureHighlight}.
   * @param taskTag task tag which identifies the task.
   */
  @UiThread
  @VisibleForTesting
  public static void completeTask(FragmentActivity activity, @Nullable String taskTag) {
    Preconditions.checkNotNull(activity);
    if (activity.isFinishing()) {
      return;
    }

    // The tag, possibly null, is passed through unchanged. The call has no effect when no
    // highlight fragment is found.
    FeatureHighlightFragment fragment = FeatureHighlightFragment.getFragment(activity);
    if (fragment != null) {
      fragment.onTaskComplete(taskTag);
    }
  }
}
