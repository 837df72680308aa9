/*
 * Wires the height gadget to app state, the cursor, its label and touch input. The constructor
 * hands every subscription to manageDisposable, and each tracking frame is forwarded to
 * gadget.update. One sphere gesturable follows the base node and another follows the top node. A
 * GestureDetector feeds both, but each is registered with it only while the state holds an anchor.
 * Panning the base moves the root pose and re-anchors it when the pan ends. Panning the top turns
 * the pan ray into a signed height along the gadget's up axis.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Pool;
import com.google.auto.value.AutoValue;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.gdx.MeasurementController;
import com.google.tango.measure.gdx.drawable.SegmentLabel;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.BaseApplicationState;
import com.google.tango.measure.state.MeasurementMode;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.state.UiConfig;
import com.google.tango.measure.util.GeometryUtils;
import com.google.tango.measure.util.Observables;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Controller business logic for the height measurement gadget.
 */
public class HeightGadgetController extends
        MeasurementController<HeightGadgetController.State> {

  @Inject
  HeightGadgetController(ApplicationControl appControl,
          RenderEvents renderEvents,
          CursorController cursor,
          HeightGadget gadget,
          SegmentLabel label,
          Pool<HitResult> hitResultPool,
          InputMultiplexer inputMultiplexer,
          MeasureLogger logger,
          UiConfig uiConfig) {
    super(State.class);

    // One gesturable for the base node and one for the top node; each is positioned by
    // subscribeNode.
    ObservableSphereGesturable rootGesturable = GadgetControllerCommon.createNodeGesturable(hitResultPool);
    ObservableSphereGesturable heightGesturable = GadgetControllerCommon.createNodeGesturable(hitResultPool);

    manageDisposable(GadgetControllerCommon.handleResets(gadget, appControl, logger));
    manageDisposable(GadgetControllerCommon.resetWhenGadgetStopsTracking(appControl));
    manageDisposable(GadgetControllerCommon.setGadgetUndroppedPose(gadget, cursor, appControl));
    manageDisposable(GadgetControllerCommon.adjustGadgetStationaryPose(gadget, cursor, appControl));

    float displacement = uiConfig.getMeasurementDisplayDisplacement();
    // The label is shifted only horizontally on screen.
    label.setScreenDisplacement(displacement, 0f);
    manageDisposable(GadgetControllerCommon.subscribeLabelTextAndPosition(label, gadget, gadget.getRootPoses(),
            gadget.getHeightPoses(), renderEvents, appControl));

    manageDisposable(GadgetControllerCommon.controlRendering(gadget, label, appControl, renderEvents,
            cursor));
    manageDisposable(subscribeGadgetRootPanGesture(gadget, rootGesturable, appControl, cursor, logger));
    manageDisposable(subscribeGadgetHeightGestures(gadget, heightGesturable, appControl, logger));

    GestureHandler gestureHandler = new GestureHandler();
    // The detector subscription and both node subscriptions share one handler, whose camera and
    // gesturable list they update.
    manageDisposable(subscribeGestureDetection(renderEvents, inputMultiplexer, gestureHandler));
    manageDisposable(subscribeNode(gadget.getRootPoses(), rootGesturable, appControl, gestureHandler));
    manageDisposable(subscribeNode(gadget.getHeightPoses(), heightGesturable, appControl, gestureHandler));

    manageDisposable(GadgetControllerCommon.subscribeEndsToSetGadgetInView(
            renderEvents, gadget.getRootPoses(), gadget.getHeightPoses(), appControl));

    Observable<ArFrame> trackingFrames = renderEvents.getTrackingFrames();
    // Drives all of the gadget's per-frame transforms and model updates.
    manageDisposable(trackingFrames.subscribe(gadget::update));
  }

  private static Disposable subscribeNode(Observable<ArPose> nodePoses,
          ObservableSphereGesturable sphereGesturable, ApplicationControl appControl, GestureHandler handler) {
    Observable<Boolean> stateHasAnchor = appControl.getAppStates()
            .map(state -> !state.getAnchors().isEmpty())
            .distinctUntilChanged();
    return new CompositeDisposable(
            nodePoses.subscribe(sphereGesturable::setPosition),
            subscribeGesturableRegistration(handler, sphereGesturable, stateHasAnchor)
    );
  }

  @Override
  protected void onRenderModels(ModelBatch modelBatch) {
    // Do nothing
  }

  @Override
  protected void onRenderUi(SpriteBatch spriteBatch) {
    // Do nothing
  }

  @Override
  protected void onFrameUpdate(ArFrame frame, State state) {
    // Do nothing
  }

  @AutoValue
  public abstract static class State extends BaseApplicationState<State> {
    public static State create() {
      // Starts with no anchors and a null plane.
      return new AutoValue_HeightGadgetController_State(Collections.emptyList(), null);
    }

    @Override
    public final MeasurementMode getMeasurementMode() {
      return MeasurementMode.HEIGHT;
    }

    @Override
    public final int getMaxAnchors() {
      return 1;
    }

    final boolean hasAnchor() {
      return !getAnchors().isEmpty();
    }

    final ArAnchor getAnchor() {
      return getAnchors().isEmpty() ? null : getAnchors().get(0);
    }

    final State setAnchor(ArAnchor anchor) {
      // A null anchor clears the list; any other anchor replaces it with a single-element list,
      // keeping the plane.
      return createState(getPlane(), anchor == null ? Collections.emptyList() :
              Collections.singletonList(anchor));
    }

    @Override
    protected final State createState(ArPlane plane, List<ArAnchor> anchors) {
      return new AutoValue_HeightGadgetController_State(anchors, plane);
    }

    @Override
    public abstract ArPlane getPlane();
  }

  private static Disposable subscribeGestureDetection(RenderEvents renderEvents, InputMultiplexer inputMultiplexer, GestureHandler gestureHandler) {
    // The detector is added to the shared multiplexer and removed again when this subscription is
    // disposed.
    InputProcessor processor = new GestureDetector(gestureHandler);
    inputMultiplexer.addProcessor(processor);
    // The handler's camera follows each AR frame and is null while tracking is lost.
    return renderEvents.getArFrames()
            .doOnDispose(() -> inputMultiplexer.removeProcessor(processor))
            .subscribe(frame -> gestureHandler.camera = frame.isTracking() ? frame.getCamera() : null);
  }

  private static Disposable subscribeGesturableRegistration(
          GestureHandler gestureHandler, ObservableSphereGesturable gesturable, Observable<Boolean> condition) {
    // Adds the gesturable on true and removes it by identity on false.
    return condition.subscribe(shouldRegister -> {
      if (shouldRegister) {
        gestureHandler.gesturables.add(gesturable);
      } else {
        gestureHandler.gesturables.removeValue(gesturable, true);
      }
    });
  }

  private static Disposable subscribeGadgetHeightGestures(HeightGadget gadget,
          ObservableSphereGesturable heightGesturable,
          ApplicationControl appControl,
          MeasureLogger logger) {
    // Pans count only while the state has an anchor. switchMap drops an earlier pan when a new one
    // starts, logs each edit when its pan completes, and converts every ray into a height using
    // the latest root pose.
    return directionalPans(heightGesturable, appControl)
            .map(GadgetControllerCommon.opacifyHandleWhilePanning(gadget.getHeightHandleBlending()))
            // Log the measurement edit when the pan completes.
            .switchMap(pan -> pan.doOnComplete(logger::logToolEdited))
            .withLatestFrom(gadget.getRootPoses(), panHeight())
            .subscribe(meters -> gadget.setMeasurement(meters));
  }

  private static Observable<Observable<Ray>> directionalPans(
          ObservableSphereGesturable gesturable, ApplicationControl appControl) {
    return appControl.getAppStates(State.class)
            .map(State::hasAnchor)
            .compose(Observables.switchMapEnabled(gesturable.getPans()));
  }

  /**
   * The vectors are shared by every call of the returned function, so each call overwrites the
   * previous result's scratch state.
   */
  private static BiFunction<Ray, ArPose, Float> panHeight() {
    Vector3 gadgetPosition = new Vector3();
    Vector3 gadgetNormal = new Vector3();
    Vector3 heightPoint = new Vector3();

    return (ray, rootPose) -> {
      rootPose.getTranslation(gadgetPosition);
      // The gadget's up axis is world Y rotated by the root pose.
      rootPose.rot(gadgetNormal.set(Vector3.Y));

      // Finds the point on the gadget's vertical line nearest the pan ray.
      GeometryUtils.getClosestPointToLine(
              gadgetPosition, gadgetNormal, ray.origin, ray.direction, heightPoint);
      float dst = gadgetPosition.dst(heightPoint);
      // The distance is taken before sub overwrites heightPoint, and the sign then says which side
      // of the base the point lies on. For example, with an upright root at the origin, a nearest
      // point at (0, 1.5, 0) gives 1.5 and one at (0, -0.3, 0) gives -0.3.
      float signum = Math.signum(heightPoint.sub(gadgetPosition).dot(gadgetNormal));
      return signum * dst;
    };
  }

  private static Disposable subscribeGadgetRootPanGesture(HeightGadget gadget,
          ObservableSphereGesturable rootGesturable, ApplicationControl appControl,
          CursorController cursor, MeasureLogger logger) {
    // Each planar pan marks the cursor as adjusting and moves it with the drag. Every position
    // replaces only the translation of the latest root pose, so the rotation is kept.
    return GadgetControllerCommon.planarPans(rootGesturable, appControl)
            .map(GadgetControllerCommon.opacifyHandleWhilePanning(gadget.getBaseHandleBlending()))
            .switchMap(positions -> positions
                    .doOnSubscribe(position -> cursor.setAdjusting(true))
                    .doOnNext(position -> cursor.setPose(ArPose.at(position)))
                    .doOnComplete(() -> {
                      // At the end of the pan, the anchor is rebuilt from a fresh state at the
                      // final root pose, and then the cursor leaves adjusting mode.
                      GadgetControllerCommon.setAnchorPose(gadget.getRootPose(), State.create(), appControl);
                      logger.logToolEdited();
                      cursor.setAdjusting(false);
                    }))
            .withLatestFrom(gadget.getRootPoses(), (position, pose) -> pose.withTranslation(position))
            .subscribe(gadget::setRootPose);
  }
}
