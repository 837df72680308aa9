/*
 * Keeps the main screen's layout in step with the UI orientation. On creation it records the
 * constraints of a fixed set of views and subscribes to layout passes of the root
 * ConstraintLayout. Each time the orientation derived from the display changes, it publishes the
 * orientation to ApplicationControl, rewrites those views' constraints and swaps the toolbar
 * gradient. The subscription lives from onCreate to onDestroy.
 */
package com.google.tango.measure.android;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.tango.measure.android.ui.UiComponent;
import com.google.tango.measure.android.ui.UiOrientations;
import com.google.tango.measure.android.ui.ViewConstraints;
import com.google.tango.measure.android.ui.ViewObservables;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.UiOrientation;
import com.google.tango.measure.util.Observables;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/** View orientation controller. Listens to layout changes and updates the view layout. */
@ActivityScope
class MainUiOrientation extends UiComponent {
  /** View IDs that needs to be updated corresponding to UI orientations and view size changes. */
  private static final List<Integer> MANAGED_IDS =
      Arrays.asList(
          R.id.toolbar_top,
          R.id.menu,
          R.id.button_camera,
          R.id.button_trash,
          R.id.button_copy,
          R.id.snackbar_bounds,
          R.id.toolbox_bounds);

  private final ApplicationControl appControl;

  /**
   * Starts as an already-disposed handle, so onDestroy can call dispose without a null check even
   * if onCreate never ran.
   */
  private Disposable disposables = Disposables.disposed();

  @Inject
  MainUiOrientation(AppCompatActivity activity, ApplicationControl appControl) {
    super(activity);
    this.appControl = appControl;
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    // The cast requires the view with id constraint_layout to be a ConstraintLayout; any other
    // view type throws ClassCastException here.
    disposables =
        subscribeOrientationLayout((ConstraintLayout) requireViewById(R.id.constraint_layout));
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    disposables.dispose();
  }

  private Disposable subscribeOrientationLayout(ConstraintLayout constraintLayout) {
    ConstraintSet constraintSet = new ConstraintSet();

    // Takes each managed view's constraints once, in MANAGED_IDS order, before any orientation is
    // seen. fromIterable is synchronous, so blockingGet returns at once with all seven entries.
    List<ViewConstraints> viewConstraints = Observable.fromIterable(MANAGED_IDS)
            .map(id -> ViewConstraints.from(requireViewById(id)))
            .toList(MANAGED_IDS.size())
            .blockingGet();

    View toolbar = requireViewById(R.id.toolbar_top);

    // Fires on every layout pass, but distinctUntilChanged passes an orientation on only when it
    // differs from the previous one. This keeps constraint rewrites from triggering an endless
    // relayout loop.
    return ViewObservables.layouts(constraintLayout)
        .lift(Observables.mapSkipNull(View::getDisplay))
        .map(UiOrientations::fromDisplay)
        .distinctUntilChanged()
        .subscribe(orientation -> {
          // Set ApplicationControl.getUiOrientation().
          appControl.setUiOrientation(orientation);
          // Update constraints.
          constraintSet.clone(constraintLayout);
          // The clone just above copies the layout's current constraints, so views outside
          // MANAGED_IDS keep theirs. Each stored ViewConstraints then rewrites only its own view's
          // entries for this orientation.
          for (ViewConstraints constraint : viewConstraints) {
            constraint.applyWithOrientation(constraintSet, orientation);
          }
          // All changes are applied in one step, after every managed view's constraints are set.
          constraintSet.applyTo(constraintLayout);

          // Update Toolbar background.
          updateToolbarBackground(toolbar, orientation);
        });
  }

  /**
   * Sets the toolbar background drawable matching the given UI orientation.
   *
   * @param toolbar view to update its background.
   * @param orientation current UI orientation.
   */
  private void updateToolbarBackground(View toolbar, UiOrientation orientation) {
    // An orientation not listed here leaves the toolbar background as it was.
    switch (orientation) {
      case PORTRAIT:
        toolbar.setBackgroundResource(R.drawable.action_bar_gradient);
        break;
      case LANDSCAPE:
        toolbar.setBackgroundResource(R.drawable.action_bar_gradient_land);
        break;
      case REVERSE_LANDSCAPE:
        toolbar.setBackgroundResource(R.drawable.action_bar_gradient_revland);
        break;
    }
  }
}
