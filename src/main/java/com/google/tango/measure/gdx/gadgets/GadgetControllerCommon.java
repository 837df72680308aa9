package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.math.collision.Segment;
import com.badlogic.gdx.utils.Pool;
import com.google.common.base.Optional;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.ar.ArTrackable;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.gdx.drawable.SegmentLabel;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.util.Frustums;
import com.google.tango.measure.util.Observables;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Code used in multiple {@link GadgetController}s.
 */
final class GadgetControllerCommon {
  /**
   * Shared by every node gesturable, so all gadget ends have the same grab radius.
   */
  private static final float GESTURABLE_RADIUS = 0.035f;
  /**
   * Lower bound of getHandleScale, and also the constant term added to its distance-based scale.
   */
  private static final float MIN_HANDLE_SCALE = 0.03f;

  /**
   * Throws rather than staying empty, so even reflective instantiation fails; the class holds only
   * static helpers.
   */
  private GadgetControllerCommon() {
    throw new UnsupportedOperationException("no instances");
  }

  /** Creates a gesturable that can be used to move around gadget ends. */
  static ObservableSphereGesturable createNodeGesturable(Pool<HitResult> hitResultPool) {
    ObservableSphereGesturable gesturable = new ObservableSphereGesturable(hitResultPool);
    gesturable.radius = GESTURABLE_RADIUS;
    return gesturable;
  }

  static Disposable subscribeEndsToSetGadgetInView(
      RenderEvents renderEvents,
      Observable<ArPose> firstEndPose,
      Observable<ArPose> secondEndPose,
      ApplicationControl applicationControl) {
    // Scratch vectors are reused on every tracking frame to avoid allocation; each call makes its
    // own pair, so separate subscriptions do not share them.
    Vector3 firstEndPosition = new Vector3();
    Vector3 secondEndPosition = new Vector3();
    // withLatestFrom drops tracking frames until both end poses have emitted at least once.
    Observable<Boolean> endsInView =
        renderEvents
            .getTrackingFrames()
            .withLatestFrom(
                firstEndPose,
                secondEndPose,
                (frame, first, second) ->
                    Frustums.intersectSegment(
                        frame.getCamera().frustum,
                        first.getTranslation(firstEndPosition),
                        second.getTranslation(secondEndPosition)));

    // Visibility is only reported while there are anchors.
    Observable<Boolean> bothEndsInView =
        applicationControl.getAppStates().map(state -> !state.getAnchors().isEmpty());

    return bothEndsInView
        .compose(Observables.switchMapEnabled(endsInView))
        .subscribe(
            inView -> {
              applicationControl.setGadgetInView(inView);
            });
  }

  /** Sets the pose of the only anchor to the given pose. */
  static void setAnchorPose(
      ArPose pose, ApplicationState<?> newState, ApplicationControl appControl) {
    // Every anchor in the current state is disposed, not just the first, so only the anchor
    // created below remains live.
    ApplicationState<?> appState = appControl.getAppState();
    for (ArAnchor anchor : appState.getAnchors()) {
      anchor.dispose();
    }
    ArPlane plane = appState.getPlane();
    // Anchors are created on the plane, so a state without one cannot be given a pose.
    if (plane == null) {
      throw new IllegalStateException("Plane is null.");
    }
    ArAnchor anchor = plane.createAnchor(pose);
    // The new anchor goes into newState, not the current state, together with the plane it was
    // created on.
    appControl.setAppState(newState.updatePlane(plane).addAnchor(anchor));
  }

  /** Gadget's pose should be that of its single anchor. */
  static Disposable adjustGadgetStationaryPose(
      Gadget gadget, CursorController cursor, ApplicationControl applicationControl) {
    // Only the first anchor drives the gadget. switchMap drops the previous anchor's updates when
    // another becomes first, and untracked updates are filtered out so the gadget keeps its last
    // pose.
    Observable<ArPose> trackedPoseUpdates =
        applicationControl
            .getAppStates()
            .lift(
                Observables.mapSkipNull(
                    state -> state.getAnchors().isEmpty() ? null : state.getAnchors().get(0)))
            .switchMap(ArTrackable::getUpdates)
            .filter(anchor -> anchor.getTrackingState() == ArTrackable.State.TRACKING)
            .map(ArTrackable::getPose);
    // While the cursor is not adjusting, the gadget follows its tracked anchor.
    Observable<ArPose> gadgetPoseUpdates =
        cursor.isAdjustingChanges().map(adjusting -> !adjusting).compose(
            Observables.switchMapEnabled(trackedPoseUpdates));
    return gadgetPoseUpdates.subscribe(gadget::setRootPose);
  }

  /** Set gadget's pose to the cursor pose when the measurement is not dropped. */
  static Disposable setGadgetUndroppedPose(
      Gadget gadget, CursorController cursor, ApplicationControl appControl) {
    // The gadget follows the cursor until a measurement is in progress.
    Observable<Boolean> adjusting =
        appControl
            .getAppStates()
            .map(ApplicationState::isMeasuring)
            .distinctUntilChanged();
    // While measuring, the cursor stream is swapped for never(), so the gadget stays at its last
    // cursor pose. distinctUntilChanged keeps repeated states from resubscribing to the cursor.
    Observable<ArPose> gadgetPoseUpdates =
        adjusting.switchMap(
            anchorPlaced -> anchorPlaced ? Observable.never() : cursor.getPose());
    return gadgetPoseUpdates.subscribe(gadget::setRootPose);
  }

  /**
   * Controls when to draw endpoints and segment.
   *
   * <ul>
   *   <li>The gadget renders while its anchor is tracked, or, before an anchor exists, while the
   *       cursor is shown.
   *   <li>The label renders while measuring and the anchor is tracked.
   * </ul>
   */
  static Disposable controlRendering(
      Gadget gadget,
      SegmentLabel label,
      ApplicationControl applicationControl,
      RenderEvents renderEvents,
      CursorController cursor) {
    // The gadget renders into each model batch only while shouldRenderGadget is true.
    Disposable gadgetRendering =
        shouldRenderGadget(applicationControl, cursor)
            .compose(Observables.switchMapEnabled(renderEvents.getModelBatches()))
            .subscribe(r -> r.render(gadget));

    Disposable labelRendering =
        shouldRenderLabel(applicationControl)
            .compose(Observables.switchMapEnabled(renderEvents.getSpriteBatches()))
            .subscribe(label::draw);

    // Disposing the result stops both gadget and label rendering.
    return new CompositeDisposable(gadgetRendering, labelRendering);
  }

  /** Returns true while the gadget should be visible. */
  private static Observable<Boolean> shouldRenderGadget(
      ApplicationControl applicationControl, CursorController cursor) {
    // Optional stands in for a missing anchor because RxJava 2 observables cannot emit null.
    Observable<Optional<ArAnchor>> measurementAnchors =
        applicationControl.getAppStates().map(s -> {
          List<ArAnchor> anchors = s.getAnchors();
          return anchors.isEmpty() ? Optional.absent() : Optional.of(anchors.get(0));
        });
    // switchMap drops the old source whenever the first anchor changes or disappears;
    // distinctUntilChanged passes only visibility changes.
    return measurementAnchors
        .switchMap(
            anchor ->
                anchor.isPresent()
                    // Show the measurement if it is being tracked.
                    ? anchor
                        .get()
                        .getUpdates()
                        .map(a -> a.getTrackingState() == ArTrackable.State.TRACKING)
                    // Else, show the gadget while the cursor is actively placing it.
                    : cursor.getType().map(t -> t != CursorController.Type.NONE))
        .distinctUntilChanged();
  }

  /** Returns true while the gadget's label should be visible. */
  private static Observable<Boolean> shouldRenderLabel(ApplicationControl applicationControl) {
    Observable<Boolean> anchorTracked =
        applicationControl
            .getAppStates()
            .map(s -> s.getAnchors().get(0))
            .switchMap(ArTrackable::getUpdates)
            .map(a -> a.getTrackingState() == ArTrackable.State.TRACKING);
    // Anchor tracking is only followed while the app is measuring.
    return applicationControl.isMeasuring().compose(Observables.switchMapEnabled(anchorTracked));
  }

  /** Creates streams of planar pans from gesture pans by intersecting them with the plane. */
  static Observable<Observable<Vector3>> planarPans(
      ObservableSphereGesturable gesturable, ApplicationControl applicationControl) {
    Observable<ApplicationState<?>> stateUpdates = applicationControl.getAppStates();
    Observable<ArPlane> planes =
        stateUpdates.lift(Observables.mapSkipNull(ApplicationState::getPlane));

    // withLatestFrom drops pan streams that arrive before any plane has been seen. After that,
    // each pan stream is projected onto the plane that was current when it started, for its whole
    // length.
    Observable<Observable<Ray>> eventAdjustmentRays =
        stateUpdates
            .map(ApplicationState::isMeasuring)
            .compose(Observables.switchMapEnabled(gesturable.getPans()));
    return eventAdjustmentRays.withLatestFrom(
        planes, (rays, plane) -> rays.compose(mapPlanePosition(plane)));
  }

  private static ObservableTransformer<Ray, Vector3> mapPlanePosition(ArPlane plane) {
    // One vector is reused for every intersection, so each emitted position is the same instance;
    // consumers must use or copy it before the next ray. Rays that miss the plane map to null for
    // mapSkipNull.
    Vector3 cursorPosition = new Vector3();
    return obs -> obs.lift(Observables.mapSkipNull(ray -> !plane.intersectRay(ray, cursorPosition)
        ? null : cursorPosition));
  }

  /** Copies each position from the source observable to the cursor and updates the adjusting flag.
   */
  static Function<Observable<Vector3>, Observable<Vector3>> adjustCursorWhilePanning(
      CursorController cursor) {
    // The adjusting flag is set on subscribe and cleared when the pan stream completes or errors.
    return obs -> obs.doOnSubscribe(s -> cursor.setAdjusting(true))
        .doOnNext(position -> cursor.setPose(ArPose.at(position)))
        .doOnTerminate(() -> cursor.setAdjusting(false));
  }

  /** Makes the handle opaque while panning and translucent again when the pan ends. */
  static <T> Function<Observable<T>, Observable<T>> opacifyHandleWhilePanning(
      BlendingAttribute handleAttribute) {
    // Opaque while a pan is subscribed; back to blended at the handle opacity when it completes or
    // errors.
    return obs -> obs.doOnSubscribe(
            s -> {
              handleAttribute.blended = false;
              handleAttribute.opacity = 1.0f;
            })
        .doOnTerminate(
            () -> {
              handleAttribute.blended = true;
              handleAttribute.opacity = Gadget.HANDLE_OPACITY;
            });
  }

  /** Clear the application state and gadget measurement when measurement resets are needed. */
  static Disposable handleResets(
      Gadget gadget, ApplicationControl applicationControl, MeasureLogger measureLogger) {
    return applicationControl.getResets()
        .compose(Observables.mapToLatest(applicationControl.getAppStates()))
        .subscribe(
            appState -> {
              // Logged before clearing, so the mode and measurement recorded are the ones being
              // discarded.
              measureLogger.logClearMeasurement(
                  appState.getMeasurementMode().toString(), gadget.getMeasurement());
              // Anchors are disposed before the cleared state is published, then the gadget resets
              // its own measurement.
              for (ArAnchor anchor : appState.getAnchors()) {
                anchor.dispose();
              }
              applicationControl.setAppState(appState.clear());
              gadget.reset();
            });
  }

  /**
   * Send a reset message to {@link ApplicationControl} when the measurement's first anchor has
   * stopped tracking for at least a second.
   */
  static Disposable resetWhenGadgetStopsTracking(ApplicationControl applicationControl) {
    Observable<Optional<ArAnchor>> measurementAnchors =
        applicationControl.getAppStates().map(s -> {
          List<ArAnchor> anchors = s.getAnchors();
          return anchors.isEmpty() ? Optional.absent() : Optional.of(anchors.get(0));
        });
    // distinctUntilChanged keeps repeated STOPPED updates from restarting the debounce timer. A
    // STOPPED that holds for one second passes; any other state within that second cancels it.
    Observable<ArTrackable.State> anchorTrackings =
        measurementAnchors
            .compose(Observables.presentValues())
            .switchMap(a -> a.getUpdates())
            .map(ArTrackable::getTrackingState)
            .distinctUntilChanged()
            .debounce(1, TimeUnit.SECONDS)
            .filter(state -> state == ArTrackable.State.STOPPED);
    Observable<Boolean> hasAnchor = measurementAnchors.map(Optional::isPresent);
    // Resets only fire while a first anchor exists.
    return hasAnchor
        .compose(Observables.switchMapEnabled(anchorTrackings))
        .subscribe(v -> applicationControl.reset());
  }

  /** Update the label's text and position each time the measurement or end poses change. */
  static Disposable subscribeLabelTextAndPosition(
      SegmentLabel label,
      Gadget gadget,
      Observable<ArPose> endAPoses,
      Observable<ArPose> endBPoses,
      RenderEvents renderEvents,
      ApplicationControl applicationControl) {
    // The segment is refreshed on every tracking frame from the latest end poses, reusing a single
    // Segment object to avoid allocations. The text only changes with the measurement.
    Segment scratchSegment = new Segment(0, 0, 0, 0, 0, 0);
    // Nothing is emitted until both end poses have emitted once.
    Disposable labelPositionSubscription = renderEvents
        .getTrackingFrames()
        .withLatestFrom(
            endAPoses,
            endBPoses,
            (frame, endA, endB) -> {
              // The combiner fills the shared segment and the subscriber reads it right after,
              // within the same emission.
              endA.getTranslation(scratchSegment.a);
              endB.getTranslation(scratchSegment.b);
              return frame.getCamera();
            })
        .subscribe(
            camera -> {
              label.setSegment(scratchSegment.a, scratchSegment.b);
              label.update(camera);
            });

    // Formats the magnitude, since measurements may be signed. Emits once both a measurement and
    // formatters have arrived, then on either changing.
    Observable<String> labelText =
        Observable.combineLatest(
            gadget.getMeasurements(),
            applicationControl.getMeasurementFormatters(),
            (measurement, formatters) -> formatters.formatMeters(Math.abs(measurement)));
    Disposable labelTitleSubscription = labelText.subscribe(label::setTitleText);

    Observable<String> error =
        Observable.combineLatest(
            gadget.getMeasurements(),
            applicationControl.getMeasurementFormatters(),
            (measurement, formatters) -> formatters.getFormattedError(Math.abs(measurement)));
    Disposable labelSubtitleSubscription = error.subscribe(label::setSubtitleText);

    Observable<Boolean> displayPrecisions = applicationControl.getDisplayPrecisions();
    // Subtitle visibility follows the display-precision flag on its own, independent of the error
    // text.
    Disposable labelSubtitleToggleSubscription = displayPrecisions.subscribe(label::setSubtitleDisplayed);

    return new CompositeDisposable(
        labelPositionSubscription, labelTitleSubscription, labelSubtitleSubscription, labelSubtitleToggleSubscription);
  }

  /**
   * Returns a scale factor for a handle that grows with the handle's distance from the camera, is
   * capped at half the measurement so the handle does not overlap it, and never drops below
   * {@link #MIN_HANDLE_SCALE}.
   */
  static float getHandleScale(ArPose pose, Vector3 handlePosition, float measurement) {
    // Example: a handle 1.0 from the pose gives 0.1 × 1.0 × 0.97 + 0.03 = 0.127. A measurement of
    // 0.2 caps this at 0.1; one of 0.04 caps it at 0.02, which the floor raises to 0.03. A zero
    // measurement always yields MIN_HANDLE_SCALE.
    float distFromPose = handlePosition.dst(pose.getTx(), pose.getTy(), pose.getTz());
    float boundingBoxSize = Math.abs(measurement / 2f);
    float distFromPoseRescale = 0.1f * distFromPose * 0.97f + MIN_HANDLE_SCALE;
    float toReturnScale = Math.min(boundingBoxSize, distFromPoseRescale);
    return Math.max(toReturnScale, MIN_HANDLE_SCALE);
  }
}
