/*
 * Wires up the interactive behaviour of a length measurement gadget. The constructor subscribes
 * shared reset, tracking, cursor, label and rendering behaviour. It then turns drags on either end
 * handle into new gadget poses that stay on the tracked plane. Each handle has its own sphere
 * gesturable, which follows the handle pose and joins a shared gesture handler only while the app
 * state holds an anchor. While one end is dragged, the other end is the pivot, and length,
 * midpoint and orientation are recomputed for every drag position. When the drag completes, the
 * root pose is written back as the anchor pose and an edit is logged.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Pool;
import com.google.auto.value.AutoValue;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.ar.ArTrackable;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.gdx.MeasurementController;
import com.google.tango.measure.gdx.drawable.SegmentLabel;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.BaseApplicationState;
import com.google.tango.measure.state.MeasurementMode;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.state.UiConfig;
import com.google.tango.measure.util.GeometryUtils;
import com.google.tango.measure.util.Observables;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/** Controls interactivity for {@link LengthGadget}s. */
public class LengthGadgetController
    extends MeasurementController<LengthGadgetController.State> {

  /**
   * Builds every subscription up front and hands each one to manageDisposable; nothing else in the
   * class holds them.
   */
  @Inject
  LengthGadgetController(
      ApplicationControl appControl,
      RenderEvents renderEvents,
      CursorController cursor,
      LengthGadget gadget,
      SegmentLabel label,
      Pool<HitResult> hitResultPool,
      InputMultiplexer inputMultiplexer,
      MeasureLogger logger,
      UiConfig uiConfig) {
    super(State.class);

    // Both end handles draw their hit results from the same pool.
    ObservableSphereGesturable nodeAGesturable =
        GadgetControllerCommon.createNodeGesturable(hitResultPool);
    ObservableSphereGesturable nodeBGesturable =
        GadgetControllerCommon.createNodeGesturable(hitResultPool);

    manageDisposable(GadgetControllerCommon.handleResets(gadget, appControl, logger));
    manageDisposable(GadgetControllerCommon.resetWhenGadgetStopsTracking(appControl));
    manageDisposable(GadgetControllerCommon.setGadgetUndroppedPose(gadget, cursor, appControl));
    manageDisposable(GadgetControllerCommon.adjustGadgetStationaryPose(gadget, cursor, appControl));

    // The same pixel margin is used for both the horizontal and the vertical label displacement.
    float marginPixels = uiConfig.getMeasurementDisplayDisplacement();
    label.setScreenDisplacement(marginPixels, marginPixels);
    manageDisposable(GadgetControllerCommon.subscribeLabelTextAndPosition(label, gadget,
        gadget.getNodeAPoses(), gadget.getNodeBPoses(),  renderEvents, appControl));
    manageDisposable(
        GadgetControllerCommon.controlRendering(gadget, label, appControl, renderEvents, cursor));

    // A single mutable plane is shared by both pan pipelines and overwritten in place on each
    // plane update. switchMap drops updates from a previous plane once the state names a new one.
    // Until the first update arrives, the plane keeps its default constructed values.
    Plane measurementPlane = new Plane();
    manageDisposable(appControl.getAppStates()
        .lift(Observables.mapSkipNull(ApplicationState::getPlane))
        .switchMap(ArTrackable::getUpdates)
        .subscribe(arPlane -> arPlane.getPlane(measurementPlane)));

    // Order of the chain: planarPans yields one inner observable per pan. Each inner observable
    // gets handle A's blending, an anchor update that runs when that pan completes, and cursor
    // adjustment. The result is then composed into pose changes with node B as the pivot.
    Observable<Vector3> nodeAPans =
        GadgetControllerCommon.planarPans(nodeAGesturable, appControl)
        .map(GadgetControllerCommon.opacifyHandleWhilePanning(gadget.getHandleABlending()))
        .map(pan -> pan.doOnComplete(updateAnchorFromGadget(appControl, gadget, logger)))
        .map(GadgetControllerCommon.adjustCursorWhilePanning(cursor))
        .compose(adjustGadgetFromPans(gadget, measurementPlane, true));
    // No consumer is given; all the work happens in the doOnNext side effect inside
    // adjustGadgetFromPans.
    manageDisposable(nodeAPans.subscribe());
    // Mirror of the node A chain, with node A as the pivot.
    Observable<Vector3> nodeBPans =
        GadgetControllerCommon.planarPans(nodeBGesturable, appControl)
        .map(GadgetControllerCommon.opacifyHandleWhilePanning(gadget.getHandleBBlending()))
        .map(pan -> pan.doOnComplete(updateAnchorFromGadget(appControl, gadget, logger)))
        .map(GadgetControllerCommon.adjustCursorWhilePanning(cursor))
        .compose(adjustGadgetFromPans(gadget, measurementPlane, false));
    manageDisposable(nodeBPans.subscribe());

    // One handler serves both nodes: its camera is refreshed every AR frame, and its gesturables
    // list holds whichever nodes are currently registered.
    GestureHandler gestureHandler = new GestureHandler();
    manageDisposable(subscribeGestureDetection(renderEvents, inputMultiplexer, gestureHandler));
    manageDisposable(
        subscribeNode(gadget.getHandleAPoses(), nodeAGesturable, appControl, gestureHandler));
    manageDisposable(
        subscribeNode(gadget.getHandleBPoses(), nodeBGesturable, appControl, gestureHandler));

    manageDisposable(GadgetControllerCommon.subscribeEndsToSetGadgetInView(
        renderEvents, gadget.getNodeAPoses(), gadget.getNodeBPoses(), appControl));

    // Gives the gadget every tracking frame so it can update itself.
    manageDisposable(
        renderEvents.getTrackingFrames().subscribe(gadget::update));
  }

  /**
   * Keeps the gesturable's sphere centred on the node pose. It registers the gesturable for
   * gestures only while the state has at least one anchor. distinctUntilChanged means add and
   * remove run only on transitions, so the same gesturable is never added twice in a row.
   */
  private static Disposable subscribeNode(
      Observable<ArPose> nodePoses,
      ObservableSphereGesturable sphereGesturable,
      ApplicationControl appControl,
      GestureHandler handler) {
    Observable<Boolean> stateHasAnchor =
        appControl.getAppStates()
            .map(s -> !s.getAnchors().isEmpty())
            .distinctUntilChanged();

    // Grouped so that one dispose ends both the position tracking and the registration.
    return new CompositeDisposable(
        nodePoses.subscribe(sphereGesturable::setPosition),
        subscribeGesturableRegistration(handler, sphereGesturable, stateHasAnchor));
  }

  @Override
  protected void onFrameUpdate(ArFrame frame, State state) {

  }

  @Override
  protected void onRenderModels(ModelBatch modelBatch) {

  }

  @Override
  protected void onRenderUi(SpriteBatch spriteBatch) {

  }

  /**
   * The detector is added to the multiplexer as soon as this method runs, not on the first frame,
   * and is removed only when the returned subscription is disposed. Each AR frame sets the
   * handler's camera, or sets it to null while the frame is not tracking.
   */
  private static Disposable subscribeGestureDetection(RenderEvents renderEvents,
      InputMultiplexer inputMultiplexer, GestureHandler gestureHandler) {
    InputProcessor gestureDetector = new GestureDetector(gestureHandler);
    inputMultiplexer.addProcessor(gestureDetector);
    return renderEvents.getArFrames()
        .doOnDispose(() -> inputMultiplexer.removeProcessor(gestureDetector))
        .subscribe(frame -> gestureHandler.camera = frame.isTracking() ? frame.getCamera() : null);
  }

  private static Disposable subscribeGesturableRegistration(
      GestureHandler gestureHandler, ObservableSphereGesturable gesturable,
      Observable<Boolean> condition) {
    // A false value that arrives before any true finds nothing to remove.
    return condition.subscribe(shouldRegister -> {
      if (shouldRegister) {
        gestureHandler.gesturables.add(gesturable);
      } else {
        // The final true makes removeValue compare by identity, not equals.
        gestureHandler.gesturables.removeValue(gesturable, true);
      }
    });
  }

  /**
   * At the start of each pan, switchMap copies the opposite node's current position once into the
   * reused pivot vector. It then forwards only the latest pan's positions, so a new pan cuts off
   * any older one. Each position is then applied to the gadget.
   */
  private static ObservableTransformer<Observable<Vector3>, Vector3> adjustGadgetFromPans(
      LengthGadget gadget,
      Plane measurementPlane,
      boolean isNodeA) {
    Vector3 pivotPosition = new Vector3();
    return node -> node.switchMap(x -> {
      // When node A is dragged, node B is the fixed pivot, and the reverse.
      ArPose pivotPose = isNodeA ? gadget.getNodeBPose() : gadget.getNodeAPose();
      pivotPose.getTranslation(pivotPosition);
      return x;
    })
        .doOnNext(adjustGadgetFromPan(gadget, measurementPlane, pivotPosition, isNodeA));
  }

  private static Consumer<Vector3> adjustGadgetFromPan(
      LengthGadget gadget,
      Plane measurementPlane,
      Vector3 pivotPosition,
      boolean isAdjustingA) {
    // Scratch objects are reused for every emission to avoid per-frame allocation; this relies on
    // all emissions arriving on one thread.
    Vector3 gadgetPosition = new Vector3();
    Vector3 gadgetForward = new Vector3();
    Matrix4 gadgetTransform = new Matrix4();

    return nodePosition -> {
      // Projects the shared pivot onto the plane in place; after the first emission it already
      // lies on the plane.
      GeometryUtils.projectPointToPlane(measurementPlane, pivotPosition);
      gadget.setMeasurement(nodePosition.dst(pivotPosition));

      // The midpoint becomes the gadget origin; for example, node (2,0,0) and pivot (0,0,0) give
      // (1,0,0).
      gadgetPosition.set(nodePosition).lerp(pivotPosition, 0.5f);

      // Both branches produce the direction from B towards A, so the orientation does not flip
      // depending on which handle is dragged.
      if (isAdjustingA) {
        gadgetForward.set(nodePosition).sub(pivotPosition);
      } else {
        gadgetForward.set(pivotPosition).sub(nodePosition);
      }
      // Crossing with the plane normal gives an in-plane vector perpendicular to the segment; for
      // example, A−B = (1,0,0) with normal (0,1,0) gives (0,0,1).
      gadgetForward.nor().crs(measurementPlane.normal);
      // setToLookAt builds a view-style rotation, and inverting it turns that into the gadget's
      // world rotation. The translation is set after the inversion so that it is not inverted too.
      gadgetTransform.setToLookAt(gadgetForward, measurementPlane.normal).inv();
      gadgetTransform.setTranslation(gadgetPosition);

      gadget.setRootPose(ArPose.from(gadgetTransform));
    };
  }

  /**
   * Runs when a pan completes. It stores the gadget's current root pose as the anchor pose, using
   * a fresh empty State as the template, and logs the edit.
   */
  private static Action updateAnchorFromGadget(
      ApplicationControl appControl,
      LengthGadget gadget,
      MeasureLogger logger) {
    return () -> {
      GadgetControllerCommon.setAnchorPose(gadget.getRootPose(), State.create(), appControl);
      logger.logToolEdited();
    };
  }

  /** State model for the length gadget controller. */
  @AutoValue
  public abstract static class State extends BaseApplicationState<State> {
    /**
     * Starts with no anchors and a null plane.
     */
    public static State create() {
      return new AutoValue_LengthGadgetController_State(Collections.emptyList(), null);
    }

    @Override
    public final MeasurementMode getMeasurementMode() {
      return MeasurementMode.LENGTH;
    }

    @Override
    public final int getMaxAnchors() {
      // A length measurement holds at most one anchor.
      return 1;
    }

    final ArAnchor getAnchor() {
      // Returns null when there are no anchors.
      return getAnchors().isEmpty() ? null : getAnchors().get(0);
    }

    /**
     * Passing null clears the anchors; the current plane is kept either way.
     */
    final State setAnchor(ArAnchor anchor) {
      List<ArAnchor> anchors = anchor == null
          ? Collections.emptyList()
          : Collections.singletonList(anchor);
      return createState(getPlane(), anchors);
    }

    @Override
    protected final State createState(ArPlane plane, List<ArAnchor> anchors) {
      // The value constructor takes anchors first and plane second, the reverse of this method's
      // parameter order.
      return new AutoValue_LengthGadgetController_State(anchors, plane);
    }

    @Override
    public abstract ArPlane getPlane();
  }
}
