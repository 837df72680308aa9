/*
 * Shows at most one Material Snackbar at a time inside the activity's snackbar_bounds container,
 * wrapping each in a SnackbarControl that serves as the current Disposable. show and dismiss post
 * add and remove to the UI thread, and currentSpec plus currentShownSnackbar track the visible
 * snackbar. Nothing appears until onCreate has found the container, and onDestroy dismisses the
 * current snackbar.
 */
package com.google.tango.measure.android.snackbar;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.ui.UiComponent;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/** Snackbar implementation using the default Material Snackbars. */
@ActivityScope
class SnackbarMaterialV1 extends UiComponent implements SnackbarController {

  private ViewGroup container = null;
  private Snackbar currentSpec = null;
  /**
   * Starts already disposed so the first add and onDestroy can call dispose() without a null
   * check.
   */
  private Disposable currentShownSnackbar = Disposables.disposed();

  @Inject
  SnackbarMaterialV1(AppCompatActivity activity) {
    super(activity);
  }

  @Override
  public Snackbar.Builder<?> snackbarBuilder() {
    return SnackbarSpec.builder().controller(this).resources(getActivity().getResources());
  }

  @Override
  public void show(Snackbar snackbarSpec) {
    // Posted to the UI thread because add touches views and shared state, while callers may be on
    // any thread.
    getActivity().runOnUiThread(() -> add(snackbarSpec));
  }

  @Override
  public void dismiss(Snackbar snackbarSpec) {
    getActivity().runOnUiThread(() -> remove(snackbarSpec));
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    container = (ViewGroup) requireViewById(R.id.snackbar_bounds);
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    currentShownSnackbar.dispose();
    container = null;
  }

  @UiThread
  private void add(Snackbar snackbarSpec) {
    final ViewGroup container = this.container;
    // Re-showing the same spec instance that is already displayed does nothing, and with no
    // container (before onCreate or after onDestroy) nothing is shown.
    if (currentSpec == snackbarSpec || container == null) {
      return;
    }
    // Disposing the previous control dismisses its snackbar and clears currentSpec before
    // showSnackbar sets the new one.
    currentShownSnackbar.dispose();

    currentShownSnackbar = showSnackbar(container, snackbarSpec);
  }

  @UiThread
  private void remove(Snackbar snackbarSpec) {
    // Matches by equals, so a spec equal to the shown one also dismisses it.
    if (snackbarSpec.equals(currentSpec)) {
      currentSpec = null;
      currentShownSnackbar.dispose();
    }
  }

  @UiThread
  private SnackbarControl showSnackbar(final ViewGroup container, final Snackbar spec) {
    final android.support.design.widget.Snackbar snackbar =
        android.support.design.widget.Snackbar.make(
            container, spec.getMessage(), getSnackbarDuration(spec));

    final CharSequence label = spec.getActionLabel();
    final Runnable onAction = spec.getOnAction();
    if (label != null && onAction != null) {
      snackbar.setAction(label, v -> onAction.run());
    }

    SnackbarControl control = new SnackbarControl(snackbar, spec);
    snackbar.addCallback(control);
    currentSpec = spec;
    snackbar.show();

    return control;
  }

  private class SnackbarControl extends android.support.design.widget.Snackbar.Callback
      implements Disposable {
    private final android.support.design.widget.Snackbar snackbar;
    private final Snackbar spec;
    private boolean disposed = false;

    SnackbarControl(android.support.design.widget.Snackbar snackbar, Snackbar spec) {
      this.snackbar = snackbar;
      this.spec = spec;
    }

    @Override
    public void onDismissed(android.support.design.widget.Snackbar transientBottomBar, int event) {
      dispose();
    }

    @Override
    public synchronized void dispose() {
      // The flag makes dispose run once: dismiss() later fires onDismissed, which calls dispose
      // again, and remove may call dispose on this same control.
      if (!disposed) {
        disposed = true;
        snackbar.dismiss();
        remove(spec);
      }
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  private static int getSnackbarDuration(final Snackbar spec) {
    // Zero or negative durations map to the support library's indefinite length; positive values
    // pass through as milliseconds, so LENGTH_LONG shows for 2750 ms.
    return spec.getDuration() <= 0
        ? android.support.design.widget.Snackbar.LENGTH_INDEFINITE
        : spec.getDuration();
  }
}
