/*
 * Immutable holder for a snackbar's duration, message, optional action label and handler,
 * controller and resources, with a Builder that checks the required fields. Builders come from
 * SnackbarSpec.builder(), and the controllers set the controller and resources first so that
 * resource-id setters and show() can read them before build(). equals and hashCode cover all six
 * fields, and the two nullable ones are handled null-safely.
 */
package com.google.tango.measure.android.snackbar;

import android.content.res.Resources;

final class AutoValue_SnackbarSpec extends SnackbarSpec {

  private final int duration;

  private final CharSequence message;

  private final CharSequence actionLabel;

  private final Runnable onAction;

  private final SnackbarController controller;

  private final Resources resources;

  private AutoValue_SnackbarSpec(
      int duration,
      CharSequence message,
      CharSequence actionLabel,
      Runnable onAction,
      SnackbarController controller,
      Resources resources) {
    this.duration = duration;
    this.message = message;
    this.actionLabel = actionLabel;
    this.onAction = onAction;
    this.controller = controller;
    this.resources = resources;
  }

  @Override
  public int getDuration() {
    return duration;
  }

  @Override
  public CharSequence getMessage() {
    return message;
  }

  @Override
  public CharSequence getActionLabel() {
    return actionLabel;
  }

  @Override
  public Runnable getOnAction() {
    return onAction;
  }

  @Override
  SnackbarController getController() {
    return controller;
  }

  @Override
  Resources getResources() {
    return resources;
  }

  @Override
  public String toString() {
    return "SnackbarSpec{"
        + "duration=" + duration + ", "
        + "message=" + message + ", "
        + "actionLabel=" + actionLabel + ", "
        + "onAction=" + onAction + ", "
        + "controller=" + controller + ", "
        + "resources=" + resources
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SnackbarSpec) {
      SnackbarSpec that = (SnackbarSpec) o;
      // Two specs are equal only if every field matches; actionLabel and onAction may be null, and
      // two nulls count as equal. SnackbarMaterialV1.remove relies on this when it matches the
      // shown spec.
      return (this.duration == that.getDuration())
           && (this.message.equals(that.getMessage()))
           && ((this.actionLabel == null) ? (that.getActionLabel() == null) : this.actionLabel.equals(that.getActionLabel()))
           && ((this.onAction == null) ? (that.getOnAction() == null) : this.onAction.equals(that.getOnAction()))
           && (this.controller.equals(that.getController()))
           && (this.resources.equals(that.getResources()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, so field
    // order affects the result; null optional fields contribute 0, in line with equals.
    int h = 1;
    h *= 1000003;
    h ^= duration;
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    h ^= (actionLabel == null) ? 0 : actionLabel.hashCode();
    h *= 1000003;
    h ^= (onAction == null) ? 0 : onAction.hashCode();
    h *= 1000003;
    h ^= controller.hashCode();
    h *= 1000003;
    h ^= resources.hashCode();
    return h;
  }

  static final class Builder extends SpecBuilder {
    /**
     * Boxed so an unset duration (null) differs from an explicit 0, which is valid and means the
     * snackbar stays until dismissed.
     */
    private Integer duration;
    private CharSequence message;
    private CharSequence actionLabel;
    private Runnable onAction;
    private SnackbarController controller;
    private Resources resources;
    @Override
    public SpecBuilder duration(int duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public SpecBuilder message(CharSequence message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }
    @Override
    SpecBuilder actionLabel(CharSequence actionLabel) {
      this.actionLabel = actionLabel;
      return this;
    }
    @Override
    SpecBuilder onAction(Runnable onAction) {
      this.onAction = onAction;
      return this;
    }
    @Override
    SpecBuilder controller(SnackbarController controller) {
      if (controller == null) {
        throw new NullPointerException("Null controller");
      }
      this.controller = controller;
      return this;
    }
    /**
     * Lets SpecBuilder read the controller before build(); throws IllegalStateException if
     * controller(...) was never called.
     */
    @Override
    SnackbarController getController() {
      if (controller == null) {
        throw new IllegalStateException("Property \"controller\" has not been set");
      }
      return controller;
    }
    @Override
    SpecBuilder resources(Resources resources) {
      if (resources == null) {
        throw new NullPointerException("Null resources");
      }
      this.resources = resources;
      return this;
    }
    /**
     * SpecBuilder reads this to resolve string resource ids, so resources(...) must come before
     * message(int) or action(int, Runnable).
     */
    @Override
    Resources getResources() {
      if (resources == null) {
        throw new IllegalStateException("Property \"resources\" has not been set");
      }
      return resources;
    }
    @Override
    public SnackbarSpec build() {
      // Collects every missing required property before failing, so one exception names them all;
      // with message and resources unset the text is "Missing required properties: message
      // resources".
      String missing = "";
      if (duration == null) {
        missing += " duration";
      }
      if (message == null) {
        missing += " message";
      }
      if (controller == null) {
        missing += " controller";
      }
      if (resources == null) {
        missing += " resources";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SnackbarSpec(
          this.duration,
          this.message,
          this.actionLabel,
          this.onAction,
          this.controller,
          this.resources);
    }
  }

}
