/*
 * Snackbar value type and its builder. The builder adds resource-id setters and combined action
 * setters on top of the plain property setters. show() builds the spec and hands it to the
 * builder's controller, and controllers create builders with the controller and resources already
 * set.
 */
package com.google.tango.measure.android.snackbar;

import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.google.tango.measure.android.R;

@AutoValue
abstract class SnackbarSpec implements Snackbar {

  @Override
  @LayoutRes
  public int getLayoutRes() {
    // When both the action label and handler are set, the action layout is used; otherwise the
    // plain one.
    return hasAction() ? R.layout.snackbar_action : R.layout.snackbar;
  }

  static SpecBuilder builder() {
    return new AutoValue_SnackbarSpec.Builder();
  }

  abstract SnackbarController getController();

  abstract Resources getResources();

  @AutoValue.Builder
  abstract static class SpecBuilder implements Snackbar.Builder<SpecBuilder> {
    abstract SpecBuilder controller(SnackbarController controller);

    abstract SnackbarController getController();

    abstract SpecBuilder resources(Resources resources);

    abstract Resources getResources();

    abstract SpecBuilder actionLabel(CharSequence label);

    abstract SpecBuilder onAction(Runnable onAction);

    @Override
    public SpecBuilder message(@StringRes int msgResId) {
      // Resolves the id through the builder's resources, so resources(...) must already be set or
      // getResources throws.
      return message(getResources().getText(msgResId));
    }

    @Override
    public SpecBuilder action(CharSequence label, Runnable onAction) {
      return actionLabel(label).onAction(onAction);
    }

    @Override
    public SpecBuilder action(@StringRes int labelResId, Runnable onAction) {
      return action(getResources().getText(labelResId), onAction);
    }

    @Override
    public SnackbarSpec show() {
      // Building first means missing required fields throw before anything reaches the controller.
      SnackbarSpec spec = this.build();
      getController().show(spec);
      return spec;
    }

    @Override
    public abstract SnackbarSpec build();
  }
}
