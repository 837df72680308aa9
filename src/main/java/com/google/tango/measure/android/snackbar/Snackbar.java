package com.google.tango.measure.android.snackbar;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

/**
 * Description of one snackbar. getDuration() is in milliseconds, as with the LENGTH_ constants.
 */
public interface Snackbar {

  /** Show the Snackbar for a short time. */
  int LENGTH_SHORT = 1500;

  /** Show the Snackbar for a long time. */
  int LENGTH_LONG = 2750;

  /** Show the Snackbar indefinitely. */
  int LENGTH_INDEFINITE = 0;

  /**
   * Return the display duration for the snackbar. Values of 0 or less mean the snackbar stays
   * until dismissed.
   */
  int getDuration();

  /**
   * Text shown on the snackbar. It is never null for specs built by SpecBuilder.
   */
  CharSequence getMessage();

  /** Return the label for the action that should show on the snackbar. */
  @Nullable
  CharSequence getActionLabel();

  /** Return the action handler for the snackbar. Used if {@link #getActionLabel()} is defined. */
  @Nullable
  Runnable getOnAction();

  /** Return the layout resource to use when rendering the snackbar. */
  @LayoutRes
  int getLayoutRes();

  /** Returns true if the snackbar should show an action. */
  default boolean hasAction() {
    // Both the label and the handler are required. A label without a handler shows no action.
    return getActionLabel() != null && getOnAction() != null;
  }

  /**
   * B is the concrete builder type, so chained setters keep returning it.
   */
  interface Builder<B extends Builder<B>> {
    /** Set the duration for the snackbar to show. */
    B duration(int duration);

    /** Set the message to display on the snackbar. */
    B message(CharSequence value);

    /** Set the message to display on the snackbar. */
    B message(@StringRes int value);

    /** Set the action for the snackbar. */
    B action(CharSequence label, Runnable onAction);

    /** Set the action for the snackbar. */
    B action(@StringRes int labelResId, Runnable onAction);

    /** Build the snackbar. */
    Snackbar build();

    /** Build the snackbar and add it to the screen. */
    Snackbar show();
  }
}
