/*
 * Drives the bottom sheet that holds the settings screen. onCreate finds the sheet and its
 * buttons, wires the menu button to expand the sheet and the close button to collapse it, and
 * attaches the settings fragment once. Every sheet state change is pushed into a replaying stream
 * that other components read through getBottomSheetStates. onCreate must run before
 * onBackPressedHandler or either button is clicked, since all of them use the behavior it stores.
 */
package com.google.tango.measure.android.navigation;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.ui.UiComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

/** Class responsible for showing/hiding the bottom sheet containing the settings screen. */
@ActivityScope
public final class NavigationUi extends UiComponent {

  /**
   * Replays the latest sheet state to each new subscriber, so a late subscriber still learns
   * whether the sheet is open.
   */
  private final BehaviorSubject<Integer> bottomSheetStates = BehaviorSubject.create();

  /**
   * Set in onCreate and null until then.
   */
  private BottomSheetBehavior<View> bottomSheetBehavior;

  @Inject
  public NavigationUi(AppCompatActivity activity) {
    super(activity);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner unusedOwner) {
    // Listen to events from the bottom sheet.
    View bottomSheet = requireViewById(R.id.layout_bottom_sheet);

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    bottomSheetBehavior.setBottomSheetCallback(
        new BottomSheetBehavior.BottomSheetCallback() {
          @Override
          public void onStateChanged(@NonNull View view, int newState) {
            bottomSheetStates.onNext(newState);
          }

          @Override
          public void onSlide(@NonNull View view, float slideOffset) {}
        });
    // Seeds the stream with the current state, because the callback fires only on changes and a
    // subscriber would otherwise see nothing until the user moves the sheet.
    bottomSheetStates.onNext(bottomSheetBehavior.getState());

    // Listen to the close button
    View closeSettingsButton = requireViewById(R.id.button_settings_close);
    closeSettingsButton.setOnClickListener(view -> closeBottomSheet());

    // Open the bottom sheet when the menu button is pressed
    View menuButton = requireViewById(R.id.menu);
    menuButton.setOnClickListener(
        view -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));

    // Attach fragment which implements the settings screen.
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    // After the activity is recreated, the fragment manager restores the earlier fragment into
    // this container, so adding one unconditionally would stack a second settings screen.
    if (fragmentManager.findFragmentById(R.id.settings_fragment_placeholder) == null) {
      fragmentManager
          .beginTransaction()
          .add(R.id.settings_fragment_placeholder, new SettingsFragment())
          .commit();
    }
  }

  public Observable<Integer> getBottomSheetStates() {
    return bottomSheetStates;
  }

  /**
   * Returns true only when the sheet was expanded and has now been told to collapse, which lets
   * the caller skip its default back action; in any other state the press is left to the caller.
   */
  public boolean onBackPressedHandler() {
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

      // Back press handled
      return true;
    }

    return false;
  }

  private void closeBottomSheet() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }
}
