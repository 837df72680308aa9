package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPlaneHitResult;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.MeasurementMode;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.state.UiOrientation;
import com.google.tango.measure.util.Observables;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Controls the Toolbox in the main measuring AR mode.
 *
 * Visibility:
 * The toolbox is drawn while planes are visible and no measurement is in progress.
 *
 * Responding to events:
 * With the toolbox visible, tool pans and drops are handled while no anchor is present.
 * - If the interaction is on the toolbox, no plane hit test is done.
 * - If the interaction is off the toolbox, we try to hit test an ArPlane, applying a fixed
 *   vertical offset of 80 to the touch location so the finger does not cover the hit point.
 *
 * Depth cursor:
 * - While a tool is panned over a plane, the select cursor follows the hit pose. Off any plane,
 *   a plane-finding cursor is shown, and over the toolbox the cursor is turned off.
 */
public class ToolboxController {

  /** Tracks the overall application state. */
  private final ApplicationControl appControl;

  /** Gives access to the latest frame in real time. */
  private final RenderEvents renderEvents;

  /** Controls the marks that follow the selected tool around. */
  private final CursorController cursor;

  /** Provides a new Toolbox instance. */
  private final Provider<Toolbox> toolboxProvider;

  /** Routes the various touch gestures to their respective listeners. */
  private final InputMultiplexer inputMultiplexer;

  /**
   * Used to record each tool drop with the measurement mode, whether it landed on a plane, and the
   * UI orientation.
   */
  private final MeasureLogger logger;

  /** Counter for number of failed drops. **/
  private int countFailedDrops = 0;

  @Inject
  ToolboxController(
      ApplicationControl appControl,
      RenderEvents renderEvents,
      CursorController cursor,
      Provider<Toolbox> toolboxProvider,
      InputMultiplexer inputMultiplexer,
      MeasureLogger logger) {

    this.appControl = appControl;
    this.renderEvents = renderEvents;
    this.cursor = cursor;
    this.toolboxProvider = toolboxProvider;
    this.inputMultiplexer = inputMultiplexer;

    this.logger = logger;
  }

  /**
   * Each call builds a new toolbox and wires it up. The caller owns the returned handle, and
   * disposing it ends every subscription and disposes the toolbox as well.
   */
  public Disposable startControlling() {
    Toolbox toolbox = toolboxProvider.get();

    // The toolbox is updated on every tracking frame, whether or not it is drawn.
    return new CompositeDisposable(
        renderEvents.getTrackingFrames().subscribe(frame -> toolbox.update()),
        subscribeDrawing(toolbox),
        registerGestures(appControl, inputMultiplexer, toolbox.getGestureListener()),
        subscribeGestures(toolbox),
        toolbox);
  }

  /** Sets the toolbox to be drawn when planes are visible and no measurement is in progress. */
  private Disposable subscribeDrawing(Toolbox toolbox) {
    // A frame counts as showing planes only if at least one visible tracked plane exists. An empty
    // list hides the toolbox.
    Observable<Boolean> arePlanesVisible =
        renderEvents
            .getArFrames()
            .map(arFrame -> !arFrame.getVisibleTrackedPlanes().isEmpty());

    // Nothing is emitted until both sources have emitted once. distinctUntilChanged passes only
    // true/false transitions, so setToolboxDrawn does not run on every frame.
    Observable<Boolean> shouldDrawToolbox =
        Observable.combineLatest(
                appControl.isMeasuring(),
                arePlanesVisible,
                (isMeasuring, arePlanesVis) -> !isMeasuring && arePlanesVis)
            .distinctUntilChanged();

    // Both subscribers share the same visibility stream, so the drawn flag and the actual drawing
    // change together.
    return new CompositeDisposable(
        shouldDrawToolbox.subscribe(appControl::setToolboxDrawn),
        shouldDrawToolbox
            .compose(Observables.switchMapEnabled(renderEvents.getSpriteBatches()))
            .subscribe(batch -> toolbox.draw(batch)));
  }

  /**
   * Maintains a {@link GestureDetector} with a specified listener that will only call the listener's
   * methods when the toolbox is being drawn.  It subscribes to changes to the toolbox visibility
   * and adds or removes the detector from the input multiplexer.
   */
  private static Disposable registerGestures(
      ApplicationControl applicationControl,
      InputMultiplexer inputMultiplexer,
      GestureDetector.GestureListener listener) {
    // A single detector instance is kept so that the same object can later be removed, also when
    // the subscription is disposed.
    InputProcessor detector = new GestureDetector(listener);

    return applicationControl
        .getToolboxDrawn()
        .doOnDispose(() -> inputMultiplexer.removeProcessor(detector))
        .subscribe(
            isDrawn -> {
              if (isDrawn) {
                // Index 0 puts the detector ahead of the other processors, so toolbox gestures get
                // the first chance at the input.
                inputMultiplexer.addProcessor(0, detector);
              } else {
                inputMultiplexer.removeProcessor(detector);
              }
            });
  }

  /**
   * Handle input events on the tools.
   */
  private Disposable subscribeGestures(Toolbox toolbox) {
    /* Determine if an anchor is present
     */
    Observable<Boolean> isAnchorPresent =
        appControl
            .getAppStates()
            .map(appState -> !appState.getAnchors().isEmpty())
            .distinctUntilChanged();

    /* Tool gestures are only handled while no anchor is present
     */
    Observable<Boolean> isTouchEnabled = isAnchorPresent.map(anchorPresent -> !anchorPresent);

    // Pans reach the hit test only while touch is enabled, that is, while no anchor is present.
    Observable<ScreenXYAndPlaneHit> toolPanHitTest = isTouchEnabled
        .compose(Observables.switchMapEnabled(toolbox.getToolPans()))
        .compose(hitTest(toolbox, renderEvents));


    // Drops go through the same gating and hit test as pans. A drop on the toolbox or in an
    // untracked frame therefore carries a null plane hit.
    Observable<ScreenXYAndPlaneHit> toolDropHit = isTouchEnabled
        .compose(Observables.switchMapEnabled(toolbox.getToolDrops()))
        .compose(hitTest(toolbox, renderEvents));

    // Pans are paired with the latest AR frame because the plane-finding cursor needs that frame's
    // camera and pose. Drops only need the hit.
    return new CompositeDisposable(
        toolPanHitTest
                .withLatestFrom(
                    renderEvents.getArFrames(),
                    ScreenXYAndPlaneWithFrame::new)
                .subscribe(resultWithFrame -> setPanHit(toolbox, resultWithFrame)),
        toolDropHit.subscribe(hitResult -> setDropHit(toolbox, hitResult)));
  }

  /**
   * Detects whether tool event occurred on the toolbox itself or on the plane.
   */
  private ObservableTransformer<Vector2, ScreenXYAndPlaneHit> hitTest(Toolbox toolbox, RenderEvents renderEvents) {
    // Touches that arrive before the first AR frame are dropped by withLatestFrom.
    return upstream -> upstream
        .withLatestFrom(
            renderEvents.getArFrames(),
            (pos, frame) -> {
              // The toolbox area takes priority over any plane behind it, so no hit test is done
              // there.
              if (toolbox.isInToolbox(pos.x, pos.y)) {
                return new ScreenXYAndPlaneHit(pos, null);
              }
              // Without tracking no hit test is attempted. The null plane hit is then handled as a
              // miss.
              if (!frame.isTracking()) {
                return new ScreenXYAndPlaneHit(pos, null);
              }
              // Screen y grows downward, so the test point moves up. For example, a touch at
              // y=1000 is tested at y=920.
              List<ArPlaneHitResult> hits =
                  frame.planeHitTest(pos.x, pos.y - GestureHandler.FINGER_CORRECTION_OFFSET);
              ArPlaneHitResult closest = null;
              if (!hits.isEmpty()) {
                // The first result is used as the closest hit. An empty list leaves it null.
                closest = hits.get(0);
              }
              return new ScreenXYAndPlaneHit(pos, closest);
            });
  }

  /**
   * Assign the hit result of a tool pan event to the ApplicationState.  Or clear
   * it if not hit.
   */
  private void setPanHit(Toolbox toolbox, ScreenXYAndPlaneWithFrame screenXYAndPlaneWithFrame) {
    Vector2 screenXY = screenXYAndPlaneWithFrame.getHit().getScreenXY();
    ArPlaneHitResult planeHit = screenXYAndPlaneWithFrame.getHit().getPlaneHit();
    ArFrame frame = screenXYAndPlaneWithFrame.getFrame();
    ApplicationState<?> appState = appControl.getAppState();
    if (planeHit == null) {
      // Not on a plane, clear any existing plane
      displayToolWhenPlaneAbsent(toolbox, frame, screenXY, appState);
    } else {
      // On a plane, move hitpose
      displayToolWhenPlanePresent(appState, planeHit);
    }
  }

  /**
   * Hovering over a plane disposes every anchor, clears the state while keeping the hovered plane,
   * and shows the select cursor at the hit pose.
   */
  private void displayToolWhenPlanePresent(
      ApplicationState<?> appState, ArPlaneHitResult planeHit) {
    // Update plane in ApplicationState and move cursor to hit point
    // Ensure that there are no active anchors since a new hit is detected
    for (ArAnchor anchor : appState.getAnchors()) {
      // Anchors are disposed before the state that holds them is replaced.
      anchor.dispose();
    }
    ApplicationState<?> newState =
      appState.clear()
        .updatePlane(planeHit.getPlane());
    appControl.setAppState(newState);

    ArPose hitPose = planeHit.getHitPose();
    cursor.setType(CursorController.Type.SELECT);
    cursor.setPose(hitPose);
  }

  private void displayToolWhenPlaneAbsent(
      Toolbox toolbox, ArFrame frame, Vector2 screenXY, ApplicationState<?> appState) {
    // The anchors come from the appState captured before the clear, so the loop still finds them
    // after the cleared state is set.
    appControl.setAppState(appState.clear());
    for (ArAnchor anchor : appState.getAnchors()) {
      anchor.dispose();
    }
    // Over the toolbox the cursor is hidden. Anywhere else the plane-finding cursor is shown.
    if (!toolbox.isInToolbox(screenXY.x, screenXY.y)) {
      ArPose pose = planeFindingPose(screenXY.x, screenXY.y, frame.getCamera(), frame.getPose());
      cursor.setType(CursorController.Type.PLANE_FINDING);
      cursor.setPose(pose);
    } else {
      cursor.setType(CursorController.Type.NONE);
    }
  }

  /** Create a plane anchor at the point being dropped */
  private void setDropHit(Toolbox toolbox, ScreenXYAndPlaneHit screenXYAndPlaneHit) {
    // Drop a point
    cursor.setType(CursorController.Type.NONE);
    // The cursor was already hidden above, so a drop back onto the toolbox also leaves no cursor.
    Vector2 screenXY = screenXYAndPlaneHit.getScreenXY();
    if (toolbox.isInToolbox(screenXY.x, screenXY.y)) {
      // Screen touch is on the toolbox
      return;
    }
    MeasurementMode activeMode = appControl.getAppState().getMeasurementMode();
    UiOrientation activeOrientation = appControl.getUiOrientation();
    ArPlaneHitResult planeHit = screenXYAndPlaneHit.getPlaneHit();

    if (planeHit == null) {
      // The counter is reset when a failure is reported and by a successful drop.
      countFailedDrops++;
      // Only report a failed drop after more than one consecutive miss.
      if (countFailedDrops > 1) {
        appControl.failedDrop();
        countFailedDrops = 0;
      }
      // Every miss is logged, whether or not it was reported.
      logger.logToolDropped(activeMode.toString(), false, activeOrientation.toString());
    } else {
      countFailedDrops = 0;
      // Create anchor at drop location
      ApplicationState<?> appState = appControl.getAppState();
      // The old anchors are disposed first, so the state ends up holding exactly this one new
      // anchor.
      for (ArAnchor anchor : appState.getAnchors()) {
          anchor.dispose();
      }
      ArPlane plane = planeHit.getPlane();
      ArPose hitPose = planeHit.getHitPose();
      ArAnchor anchor = plane.createAnchor(hitPose);
      // Unlike the pan path, the state is not cleared here. Only the plane and the anchors are
      // replaced.
      ApplicationState<?> newState = appState
              .updatePlane(plane)
              .updateAnchors(Collections.singletonList(anchor));
      appControl.setAppState(newState);
      logger.logToolDropped(activeMode.toString(), true, activeOrientation.toString());
    }
  }

  /**
   * Estimates where the tool will be placed when it reaches an actual plane, for showing the
   * plane-finding cursor. Projects a ray from the camera location along the direction it is facing,
   * with whatever offset we're currently applying, and then selects a cursor pose one unit down
   * that ray.
   */
  private static ArPose planeFindingPose(float screenX, float screenY, Camera camera, ArPose pose) {
    // The camera position in world space is the translation part of the frame pose.
    Matrix4 toWorldFromArPose = pose.getTransform(new Matrix4());
    Vector3 cameraXYZInWorld = toWorldFromArPose.getTranslation(new Vector3());
    // This offset moves the pick ray up the screen by the same amount as the hit-test offset.
    Ray depthRay = camera.getPickRay(screenX, screenY - GestureHandler.FINGER_CORRECTION_OFFSET);
    Vector3 direction = depthRay.direction;
    // Normalizing places the cursor exactly one unit from the camera, whatever the ray's length.
    direction.nor();

    // add changes cameraXYZInWorld in place. That vector was freshly created by getTranslation, so
    // no shared vector is modified.
    Vector3 cursorXYZInWorld = cameraXYZInWorld.add(direction);

    // Components are (x, y, z, w), so this is the identity rotation and the cursor has no
    // rotation.
    Quaternion identity = new Quaternion(0, 0, 0, 1);
    return ArPose.from(cursorXYZInWorld, identity);
  }

  /**
   * Pairs a screen position with an optional plane hit result.
   */
  private static class ScreenXYAndPlaneHit {
    private final Vector2 screenXY;
    /**
     * Null when the touch was on the toolbox, the frame was not tracking, or no plane was hit.
     */
    private final ArPlaneHitResult planeHit;

    ScreenXYAndPlaneHit(Vector2 screenXY, ArPlaneHitResult planeHit) {
      this.screenXY = screenXY;
      this.planeHit = planeHit;
    }

    /**
     * Position of touch event in screen pixels.
     */
    Vector2 getScreenXY() {
      return screenXY;
    }

    ArPlaneHitResult getPlaneHit() {
      return planeHit;
    }
  }

  /**
   * A pan hit paired with the AR frame that was latest when the pan was emitted.
   */
  private static class ScreenXYAndPlaneWithFrame {
    private final ArFrame frame;
    private final ScreenXYAndPlaneHit hit;

    private ScreenXYAndPlaneWithFrame(
        ScreenXYAndPlaneHit hit, ArFrame frame) {
      this.hit = hit;
      this.frame = frame;
    }

    public ScreenXYAndPlaneHit getHit() {
      return hit;
    }

    public ArFrame getFrame() {
      return frame;
    }
  }
}
