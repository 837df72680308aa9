/*
 * Selects a plane when the user taps the plane that lies under the centre of the screen. While no
 * plane is selected, each tracking frame hit-tests the screen centre, and the first hit's plane,
 * or absent, becomes the candidate. Taps are observed only while the app state has no plane. Each
 * tap's hit list is paired with the latest candidate, and the app state is updated only if one of
 * the tapped planes is that candidate. Reset and undo both clear the state.
 */
package com.google.tango.measure.plane;

import com.badlogic.gdx.Gdx;
import com.google.common.base.Optional;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPlaneHitResult;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.RenderEvents;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.checkerframework.dataflow.qual.Pure;

/** Plane selection based on user selection via touch. */
public final class PlaneTouchSelector extends PlaneSelector {
  /**
   * These duplicate the base class fields, which are private there.
   */
  private final ApplicationControl appControl;
  private final RenderEvents renderEvents;
  private final PlaneGestures planeGestures;

  @Inject
  PlaneTouchSelector(
      ApplicationControl appControl, RenderEvents renderEvents, PlaneGestures planeGestures) {
    super(appControl, renderEvents);
    this.appControl = appControl;
    this.renderEvents = renderEvents;
    this.planeGestures = planeGestures;
  }

  @Override
  ApplicationState<?> resetState(ApplicationState<?> appState) {
    // Reset and undo give the same result here: a cleared state.
    return appState.clear();
  }

  @Override
  ApplicationState<?> undoState(ApplicationState<?> appState) {
    return appState.clear();
  }

  @Override
  Disposable subscribePlaneSelection() {
    return subscribePlaneTapSelection(
        appControl, planeCandidatesObservable(appControl, renderEvents), planeGestures.getPlaneTapHits());
  }

  private static Observable<Optional<ArPlane>> planeCandidatesObservable(
      ApplicationControl appControl, RenderEvents renderEvents) {
    // The filter reads the current app state synchronously on each frame. Once a plane is chosen,
    // no new candidates are emitted, and the last candidate stays latest.
    return renderEvents
        .getTrackingFrames()
        .filter(frame -> appControl.getAppState().getPlane() == null)
        .map(
            frame -> {
              // Integer division picks the centre pixel, so a 1080×1920 screen tests (540, 960).
              // Only the first hit counts.
              List<ArPlaneHitResult> planeHits =
                  frame.planeHitTest(
                      Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
              if (planeHits.isEmpty()) {
                return Optional.absent();
              }
              return Optional.of(planeHits.get(0).getPlane());
            });
  }

  private static Disposable subscribePlaneTapSelection(
      ApplicationControl appControl,
      Observable<Optional<ArPlane>> planeCandidates,
      Observable<List<ArPlaneHitResult>> planeTaps) {
    // distinctUntilChanged makes switchMap resubscribe only when the app moves between selected
    // and unselected, not on every state update.
    Observable<Boolean> planeSelectedChanges =
        appControl.getAppStates().map(state -> state.getPlane() != null).distinctUntilChanged();

    // Don't listen to taps when a plane is already selected.
    Observable<List<ArPlaneHitResult>> planeTapsWhileUnselected =
        planeSelectedChanges.switchMap(
            planeSelected -> planeSelected ? Observable.never() : planeTaps);

    // Taps made before the first candidate is emitted are dropped by withLatestFrom.
    return planeTapsWhileUnselected
        .withLatestFrom(planeCandidates, PlaneTouchSelector::selectPlaneFromHits)
        .subscribe(
            selectedPlane -> {
              if (selectedPlane.isPresent()) {
                // Reads the state at the moment of the tap, so the plane update builds on the
                // newest state.
                ApplicationState<?> currentState = appControl.getAppState();
                appControl.setAppState(currentState.updatePlane(selectedPlane.get()));
              }
            });
  }

  @Pure
  private static Optional<ArPlane> selectPlaneFromHits(
      List<ArPlaneHitResult> planeHits, Optional<ArPlane> candidate) {
    // The candidate is matched by reference. With hits [P1, P2] and candidate P2, P2 is returned.
    // With candidate P3, or an absent candidate, the result is absent.
    if (candidate.isPresent()) {
      // See if the candidate was tapped.
      for (ArPlaneHitResult hitResult : planeHits) {
        if (hitResult.getPlane() == candidate.get()) {
          return candidate;
        }
      }
    }
    return Optional.absent();
  }
}
