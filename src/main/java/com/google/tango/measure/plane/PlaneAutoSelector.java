package com.google.tango.measure.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPlaneHitResult;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.util.GeometryUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.checkerframework.dataflow.qual.Pure;

/**
 * PlaneAutoSelector continuously searches for the "best" plane to select while no anchors are
 * placed.
 */
public final class PlaneAutoSelector extends PlaneSelector {

  /**
   * AutoPlaneSelector uses a hysteresis value so that the selector prefers its current plane to
   * another plane if the hit is close to a plane edge.
   *
   * <p>This value specifies the distance, in meters, from a plane edge beyond which the selection
   * switches to the newly hit plane.
   */
  @VisibleForTesting static final float HYSTERESIS_DISTANCE = 0.1f;

  private final ApplicationControl appControl;
  private final RenderEvents renderEvents;
  private final Camera camera;

  @Inject
  PlaneAutoSelector(
      ApplicationControl appControl, RenderEvents renderEvents, Camera camera) {
    super(appControl, renderEvents);
    this.appControl = appControl;
    this.renderEvents = renderEvents;
    this.camera = camera;
  }

  /**
   * With no anchors the same state object is returned, so nothing is emitted as a change.
   */
  @Override
  ApplicationState<?> resetState(ApplicationState<?> state) {
    // Clearing the anchors lets automatic plane selection resume.
    if (state.getAnchors().isEmpty()) {
      return state;
    }
    return state.updateAnchors(Collections.emptyList());
  }

  /**
   * Undo never alters the state here.
   */
  @Override
  ApplicationState<?> undoState(ApplicationState<?> state) {
    return state;
  }

  @Override
  Disposable subscribePlaneSelection() {
    return subscribePlaneSelection(appControl, renderEvents);
  }

  private Disposable subscribePlaneSelection(
      ApplicationControl appControl, RenderEvents renderEvents) {
    // withLatestFrom emits only on tracking frames that arrive after at least one app state.
    // distinctUntilChanged drops the unchanged state that updatePlane returns, so setAppState runs
    // only on a real change.
    Observable<ApplicationState<?>> planeSelectionEvents =
        renderEvents
            .getTrackingFrames()
            .withLatestFrom(appControl.getAppStates(), this::updatePlane)
            .distinctUntilChanged();
    return planeSelectionEvents.doOnNext(appControl::setAppState).subscribe();
  }

  @Pure
  private static boolean shouldSelectPlane(ApplicationState<?> state) {
    return state.getAnchors().isEmpty();
  }

  @Pure
  private ApplicationState<?> updatePlane(ArFrame frame, ApplicationState<?> state) {
    // Only select planes automatically while no anchors are placed.
    if (!shouldSelectPlane(state)) {
      return state;
    }
    // The reticle is the screen centre, e.g. (540, 960) on a 1080x1920 screen.
    int reticleScreenX = Gdx.graphics.getWidth() / 2;
    int reticleScreenY = Gdx.graphics.getHeight() / 2;
    List<ArPlaneHitResult> planeHitResults = frame.planeHitTest(reticleScreenX, reticleScreenY);
    if (planeHitResults.isEmpty()) {
      return state;
    }
    ArPlane selectedPlane = state.getPlane();
    // The first hit in the order planeHitTest returns is the candidate plane.
    ArPlaneHitResult firstHit = planeHitResults.get(0);
    if (selectedPlane == null) {
      return state.updatePlane(firstHit.getPlane());
    }
    // Planes are compared by identity, not equals.
    if (firstHit.getPlane() == selectedPlane) {
      return state;
    }

    // Keep the selected plane unless the hit lies farther than the hysteresis distance from a
    // plane edge.
    // If the selected plane was not a hit, then check against the camera picking ray.
    ArPlaneHitResult selectedPlaneHit = null;
    for (ArPlaneHitResult planeHitResult : planeHitResults) {
      if (planeHitResult.getPlane() == selectedPlane) {
        selectedPlaneHit = planeHitResult;
        break;
      }
    }
    // The selected plane was also hit. Switch only when the first hit lies more than 0.1 m from
    // its plane's edge, e.g. a hit 0.05 m from the edge keeps the current plane.
    if (selectedPlaneHit != null) {
      Vector3 hitPosition = firstHit.getHitPose().getTranslation(new Vector3());
      float distanceToEdge =
          GeometryUtils.distanceToPolygonEdge(hitPosition, firstHit.getPlane());
      if (distanceToEdge > HYSTERESIS_DISTANCE) {
        return state.updatePlane(firstHit.getPlane());
      }
    } else {
      // The selected plane was not hit, so project the reticle's camera ray onto it. Switch if the
      // ray misses it or meets it more than 0.1 m from its edge.
      Ray pickRay = camera.getPickRay(reticleScreenX, reticleScreenY);
      Vector3 coplanarPoint = new Vector3();
      boolean didIntersect = selectedPlane.intersectRay(pickRay, coplanarPoint);
      if (!didIntersect
          || GeometryUtils.distanceToPolygonEdge(coplanarPoint, selectedPlane)
              > HYSTERESIS_DISTANCE) {
        return state.updatePlane(firstHit.getPlane());
      }
    }

    return state;
  }
}
