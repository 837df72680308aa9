/*
 * Shows at most one snackbar at a time by inflating a layout into the snackbar_bounds container
 * itself. The view is removed when a timer ends, the action is tapped, or the snackbar is replaced
 * or dismissed. show and dismiss post add and remove to the UI thread, and disposing
 * currentShownSnackbar both removes the visible view and clears currentSpec. onCreate must find
 * the container before anything shows, and onDestroy takes down any visible snackbar.
 */
package com.google.tango.measure.android.snackbar;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.ui.UiComponent;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Snackbar renderer that manually inflates and draws using layouts instead of delegating to the
 * Support Library Snackbar class.
 */
@ActivityScope
class SnackbarMaterialV2 extends UiComponent implements SnackbarController {

  private ViewGroup container = null;
  private Snackbar currentSpec = null;
  private Disposable currentShownSnackbar = Disposables.disposed();

  @Inject
  SnackbarMaterialV2(AppCompatActivity activity) {
    super(activity);
  }

  @Override
  public Snackbar.Builder<?> snackbarBuilder() {
    return SnackbarSpec.builder().controller(this).resources(getActivity().getResources());
  }

  @Override
  public void show(Snackbar snackbarSpec) {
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
    if (currentSpec == snackbarSpec || container == null) {
      return;
    }
    // The old snackbar is disposed before showSnackbar runs; the reverse order would let the old
    // teardown clear the new currentSpec.
    final DisplayedSnackbar spec = inflateSnackbar(snackbarSpec, container);
    currentShownSnackbar.dispose();
    currentShownSnackbar = showSnackbar(container, spec.view, snackbarSpec);
  }

  @UiThread
  private void remove(Snackbar snackbarSpec) {
    // Compares by identity, so only the exact displayed instance dismisses it.
    if (currentSpec == snackbarSpec) {
      currentSpec = null;
      currentShownSnackbar.dispose();
    }
  }

  @UiThread
  private Disposable showSnackbar(
      final ViewGroup container, final View snackbarView, final Snackbar spec) {
    container.addView(snackbarView);
    currentSpec = spec;

    Disposable snackbarDisposable =
        Disposables.fromAction(
            () -> {
              currentSpec = null;
              container.removeView(snackbarView);
            });

    // A positive duration such as LENGTH_SHORT completes after 1500 ms. Zero or negative never
    // completes, so the snackbar stays until it is dismissed, replaced or tapped, or until
    // onDestroy.
    Completable dismissTimer =
        spec.getDuration() > 0
            ? Completable.timer(spec.getDuration(), TimeUnit.MILLISECONDS)
            : Completable.never();

    // doFinally tears down both when the timer completes, with observeOn moving that view removal
    // to the main thread, and when the returned Disposable is disposed.
    return dismissTimer
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(snackbarDisposable::dispose)
        .subscribe();
  }

  @UiThread
  private DisplayedSnackbar inflateSnackbar(final Snackbar spec, final ViewGroup container) {
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    // Inflated without attaching so the container's layout params apply; showSnackbar adds it
    // afterwards.
    final DisplayedSnackbar snackbar =
        new DisplayedSnackbar(
            container, layoutInflater.inflate(spec.getLayoutRes(), container, false), spec);

    final TextView messageView = snackbar.view.findViewById(R.id.snackbar_message);
    messageView.setText(spec.getMessage());

    // The action view is only looked up and wired when the spec has both a label and a handler,
    // which is also what selects the snackbar_action layout.
    if (spec.hasAction()) {
      final TextView actionView = snackbar.view.findViewById(R.id.snackbar_action);
      actionView.setText(spec.getActionLabel());
      actionView.setOnClickListener(snackbar);
    }

    return snackbar;
  }

  private class DisplayedSnackbar implements View.OnClickListener {
    final ViewGroup container;
    final View view;
    final Snackbar spec;

    private DisplayedSnackbar(ViewGroup container, View view, Snackbar spec) {
      this.container = container;
      this.view = view;
      this.spec = spec;
    }

    @Override
    public void onClick(View v) {
      final Runnable action = spec.getOnAction();
      if (action != null) {
        action.run();
      }
      // After the handler runs, the snackbar is dismissed only if it is still the current one.
      remove(spec);
    }
  }
}
