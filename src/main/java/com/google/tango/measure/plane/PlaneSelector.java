/*
 * Turns the app's reset and undo requests and its AR frames into new application states. The
 * choice of a plane and the states that reset and undo produce are left to subclasses. handle()
 * starts four subscriptions and bundles them into one CompositeDisposable, so disposing that one
 * object stops all of them. Resets dispose the anchors of the latest state before it is replaced.
 * Undos act only when no anchors remain. On each tracking frame, the selected plane is swapped for
 * the last plane in its getSubsumedBy chain.
 */
package com.google.tango.measure.plane;

import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.util.Observables;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.checkerframework.dataflow.qual.Pure;

/** Plane selection utilities. */
public abstract class PlaneSelector {

  /**
   * Private, so subclasses that need these objects keep their own references.
   */
  private final ApplicationControl applicationControl;
  private final RenderEvents renderEvents;

  PlaneSelector(ApplicationControl appControl, RenderEvents renderEvents) {
    this.applicationControl = appControl;
    this.renderEvents = renderEvents;
  }

  /**
   * Each call opens a fresh set of subscriptions, and the caller owns the returned Disposable.
   */
  public Disposable handle() {
    return new CompositeDisposable(
        subscribeMeasurementResets(applicationControl),
        subscribeMeasurementUndoes(applicationControl),
        subscribeSubsumedPlaneUpdating(applicationControl, renderEvents),
        subscribePlaneSelection());
  }

  private Disposable subscribeMeasurementResets(ApplicationControl appControl) {
    // The anchors of the state being reset are disposed in doOnNext, before resetState builds the
    // replacement, so the old anchors are released before the new state is set.
    Observable<ApplicationState<?>> resetStates =
        appControl
            .getResets()
            .compose(Observables.mapToLatest(appControl.getAppStates()))
            .doOnNext(this::removeAnchors)
            .map(this::resetState);
    return resetStates.subscribe(appControl::setAppState);
  }

  private void removeAnchors(ApplicationState<?> state) {
    for (ArAnchor anchor : state.getAnchors()) {
      anchor.dispose();
    }
  }

  private Disposable subscribeMeasurementUndoes(ApplicationControl appControl) {
    // When the latest state still holds anchors, the filter drops the undo and this stream emits
    // nothing.
    Observable<ApplicationState<?>> undoStates =
        appControl
            .getUndos()
            .compose(Observables.mapToLatest(appControl.getAppStates()))
            .filter(state -> state.getAnchors().isEmpty())
            .map(this::undoState);
    return undoStates.subscribe(appControl::setAppState);
  }

  /**
   * Updates app state to point to the plane subsuming the selected plane when tracking, if such a
   * plane exists. Otherwise, it does nothing.
   */
  private static Disposable subscribeSubsumedPlaneUpdating(
      ApplicationControl appControl, RenderEvents renderEvents) {
    // withLatestFrom drops frames that arrive before any app state has been emitted. Because
    // unchanged states are returned as the same object, distinctUntilChanged keeps them from being
    // set again on every frame.
    Observable<ApplicationState<?>> states =
        renderEvents
            .getArFrames()
            .withLatestFrom(appControl.getAppStates(), PlaneSelector::updateWithSubsumingPlane)
            .distinctUntilChanged();
    return states.subscribe(appControl::setAppState);
  }

  @Pure
  private static ApplicationState<?> updateWithSubsumingPlane(
      ArFrame frame, ApplicationState<?> state) {
    ArPlane selectedPlane = state.getPlane();
    // A frame that is not tracking, or a state with no plane, returns the state untouched.
    if (frame.isTracking() && selectedPlane != null) {
      ArPlane subsumingPlane = getRootSubsumingPlane(selectedPlane);
      // This is a reference comparison. Returning the original state lets the distinctUntilChanged
      // upstream filter it out.
      if (selectedPlane == subsumingPlane) {
        return state;
      }
      return state.updatePlane(subsumingPlane);
    }
    return state;
  }

  @Pure
  private static ArPlane getRootSubsumingPlane(ArPlane plane) {
    ArPlane currentPlane = plane;
    // Walks getSubsumedBy until it returns null. If A is subsumed by B and B by C, the result is
    // C. A plane subsumed by nothing comes back as itself.
    for (ArPlane subsumingPlane = plane.getSubsumedBy();
        subsumingPlane != null;
        subsumingPlane = subsumingPlane.getSubsumedBy()) {
      currentPlane = subsumingPlane;
    }
    return currentPlane;
  }

  /**
   * Called once per handle() call. Its Disposable joins the composite.
   */
  abstract Disposable subscribePlaneSelection();

  abstract ApplicationState<?> resetState(ApplicationState<?> appState);

  abstract ApplicationState<?> undoState(ApplicationState<?> appState);
}
