package com.google.tango.measure.plane;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IdentityMap;
import com.google.errorprone.annotations.CheckReturnValue;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArTrackable;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.RenderEvents;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Thin controller to configure the lifecycle of plane surfaces and event listeners.
 *
 * <p>This class manages plane surface subscriptions to update surface models and attributes
 * according to the current app state.
 *
 * <p>One surface may be constructed for each AR plane. Event subscription management is done via
 * the Disposable framework and uses a {@link CompositeDisposable} to manage subscribers. Each
 * surface will be bound to the app state and frame events, and will be rendered during each frame.
 */
public final class PlaneController {
  private final Surface.Factory surfaceFactory;

  @Inject
  PlaneController(Surface.Factory surfaceFactory) {
    this.surfaceFactory = surfaceFactory;
  }

  /**
   * Starts the global plane management service.
   *
   * @param appControl holds the global app state.
   * @param renderEvents holds app render lifecycle events.
   * @return a Disposable resource managing all global plane subscriptions.
   */
  @CheckReturnValue
  public Disposable startRendering(ApplicationControl appControl, RenderEvents renderEvents) {
    // Keyed by identity, so each plane object maps to at most one surface whatever its equals
    // says.
    IdentityMap<ArPlane, Surface> planeSurfaceMap = new IdentityMap<>();
    // Disposing the result ends both subscriptions and disposes every surface still in the map.
    return new CompositeDisposable(
        // The disposer of the surfaces in the map comes last.
        subscribeSurfaceVisualization(planeSurfaceMap, appControl, renderEvents, surfaceFactory),
        subscribeSurfaceRendering(planeSurfaceMap, renderEvents),
        planeSurfacesDisposer(planeSurfaceMap));
  }

  @CheckReturnValue
  private static Disposable subscribeSurfaceVisualization(
      IdentityMap<ArPlane, Surface> planeSurfaceMap,
      ApplicationControl appControl,
      RenderEvents renderEvents,
      Surface.Factory surfaceFactory) {
    return renderEvents
        .getArFrames()
        .map(newPlanesInFrame(planeSurfaceMap))
        .subscribe(
            newPlanes -> {
              for (ArPlane plane : newPlanes) {
                addSurface(surfaceFactory, plane, appControl, planeSurfaceMap);
              }
            });
  }

  private static Function<ArFrame, Array<ArPlane>> newPlanesInFrame(
      IdentityMap<ArPlane, Surface> planeSurfaceMap) {
    // A single Array is reused for every frame; its contents are only valid until the next frame.
    Array<ArPlane> newPlanes = new Array<>();
    // Skips planes that already have a surface or are not renderable, so each renderable plane
    // gets exactly one surface.
    return frame -> {
      newPlanes.clear();
      for (ArPlane plane : frame.getPlanes()) {
        if (shouldRenderPlane(plane) && !planeSurfaceMap.containsKey(plane)) {
          newPlanes.add(plane);
        }
      }
      return newPlanes;
    };
  }

  @CheckReturnValue
  private static Disposable subscribeSurfaceRendering(
      IdentityMap<ArPlane, Surface> planeSurfaceMap, RenderEvents renderEvents) {
    return renderEvents
        .getModelBatches()
        .subscribe(
            batch -> {
              // Every mapped surface is drawn on each model batch; a surface leaves the map only
              // when it is disposed.
              for (Surface surface : planeSurfaceMap.values()) {
                batch.render(surface);
              }
            });
  }

  /**
   * A plane is renderable only while it is tracking and has not been subsumed by another plane.
   */
  private static boolean shouldRenderPlane(ArPlane plane) {
    return plane.getTrackingState() == ArTrackable.State.TRACKING
        && plane.getSubsumedBy() == null;
  }

  private static void addSurface(
      Surface.Factory surfaceFactory,
      ArPlane plane,
      ApplicationControl appControl,
      IdentityMap<ArPlane, Surface> container) {
    Surface surface = surfaceFactory.create(plane);
    // Dispose of the surface when the plane is no longer renderable.
    Completable planeNoLongerRenderable =
        plane.getUpdates()
            .takeWhile(PlaneController::shouldRenderPlane)
            .ignoreElements();
    // takeWhile completes on the first update where the plane is no longer renderable, and that
    // completion disposes the surface.
    surface.addDisposable(planeNoLongerRenderable.subscribe(surface::dispose));
    // Set the state of the surface.
    surface.addDisposable(
        appControl.getAppStates().subscribe(state -> updatePlaneSurface(surface, state)));
    // The removal action is registered right after insertion, so disposing the surface always
    // drops its map entry.
    container.put(plane, surface);
    // Remove the reference to the surface from the container when it is disposed.
    surface.addDisposable(Disposables.fromAction(() -> container.remove(plane)));
  }

  private static void updatePlaneSurface(Surface surface, ApplicationState<?> state) {
    ArPlane selectedPlane = state.getPlane();
    // Any anchor locks the plane. The selected plane shows SELECTED when locked and FOCUSED
    // otherwise, other planes UNSELECTED or UNFOCUSED, and with no selected plane every surface
    // shows PLANE_FINDING.
    boolean planeLocked = !state.getAnchors().isEmpty();
    Surface.State planeState;
    if (selectedPlane == null) {
      planeState = Surface.State.PLANE_FINDING;
    } else if (selectedPlane == surface.getPlane()) {
      if (planeLocked) {
        planeState = Surface.State.SELECTED;
      } else {
        planeState = Surface.State.FOCUSED;
      }
    } else {
      if (planeLocked) {
        planeState = Surface.State.UNSELECTED;
      } else {
        planeState = Surface.State.UNFOCUSED;
      }
    }
    surface.setState(planeState);
  }

  @CheckReturnValue
  private static Disposable planeSurfacesDisposer(IdentityMap<ArPlane, Surface> planeSurfaces) {
    // Iterate over a copy, since disposing a surface removes it from the map.
    return Disposables.fromAction(() -> {
      for (Surface surface : new IdentityMap.Values<>(planeSurfaces).toArray()) {
        surface.dispose();
      }
    });
  }
}
