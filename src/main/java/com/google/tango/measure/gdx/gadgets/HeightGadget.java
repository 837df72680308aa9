/*
 * Draws a vertical measuring tool made of a stretched tape, a handle at the base and one at the
 * top, a wide stand disk and a small top cap. The constructor requests the three models and keeps
 * the latest camera pose and the pose of the top node. Each tracking frame, update rebuilds the
 * base and top transforms and then emits on a subject. Every model instance, once its asset loads,
 * has subscribed a consumer to that subject that copies those shared transforms into its own
 * transform.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.asset.AssetLoad;
import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.asset.ModelAsset;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.state.UiConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

final class HeightGadget extends Gadget {
  /**
   * Horizontal scale of the stand model when it is drawn as the top cap; updateCap fixes its
   * vertical scale at 0.002.
   */
  private static final float CAP_RADIUS = 0.015f;

  /**
   * Horizontal scale of the stand model at the base, paired with the same fixed 0.002 vertical
   * scale in updateStand.
   */
  private static final float STAND_RADIUS = 0.05f;

  /**
   * Instances are appended as their assets finish loading, so this list is empty, and nothing
   * renders, until the first model arrives.
   */
  private final Array<RenderableProvider> renderableProviders = new Array<>();

  /**
   * Latest output of vertexPose; the identity default gives subscribers to getHeightPoses a value
   * before any tracking frame arrives.
   */
  private final BehaviorSubject<ArPose> heightPoseSubject = BehaviorSubject.createDefault(ArPose.IDENTITY);

  /**
   * Each handle gets its own blending, both starting at HANDLE_OPACITY, so the opacity of one
   * handle can change without affecting the other.
   */
  private final BlendingAttribute baseHandleBlending = new BlendingAttribute(HANDLE_OPACITY);

  private final BlendingAttribute heightHandleBlending = new BlendingAttribute(HANDLE_OPACITY);

  private final ColorAttribute handleDiffuse;

  private final ColorAttribute toolDiffuse;

  private final ColorAttribute toolLightDiffuse;

  private final ColorAttribute toolDarkDiffuse;

  /**
   * Fires once per frame, after both node transforms are refreshed; every per-model consumer hangs
   * off this subject.
   */
  private final PublishSubject<ArFrame> updates = PublishSubject.create();

  /**
   * Root pose turned about its own vertical axis so local Z faces the camera horizontally; rebuilt
   * at the start of each update.
   */
  private final Matrix4 baseNodeTransform = new Matrix4();

  /**
   * Base transform raised by the current measurement along its local Y; shared by the top handle
   * and the cap.
   */
  private final Matrix4 heightNodeTransform = new Matrix4();

  /**
   * Latest tracking camera pose, identity until the first tracking frame; read only by
   * updateBaseNodeTransform.
   */
  private ArPose cameraPose = ArPose.IDENTITY;

  @Inject
  HeightGadget(ApplicationControl applicationControl,
          MeasureAssetManager assetManager,
          RenderEvents renderEvents,
          UiConfig uiConfig) {
    super(applicationControl);

    handleDiffuse = ColorAttribute.createDiffuse(uiConfig.getHandleColor());
    toolDiffuse = ColorAttribute.createDiffuse(uiConfig.getVerticalToolColor());
    toolLightDiffuse = ColorAttribute.createDiffuse(uiConfig.getVerticalToolLightColor());
    toolDarkDiffuse = ColorAttribute.createDiffuse(uiConfig.getVerticalToolDarkColor());

    AssetLoad<Model> tapeAsset = managedDisposable(assetManager.loadModel(ModelAsset.TAPE));
    AssetLoad<Model> handleAsset = managedDisposable(assetManager.loadModel(ModelAsset.HANDLE));
    // The stand model is loaded once but instantiated twice in setUpEnds, as the base stand and as
    // the top cap.
    AssetLoad<Model> standAsset = managedDisposable(assetManager.loadModel(ModelAsset.HEIGHT_STAND));

    // The same tracking-frame stream feeds both the camera-pose field below and the top-node pose
    // computation.
    Observable<ArPose> heightPoses = vertexPose(rootPose, getMeasurements(),
            renderEvents.getTrackingFrames().map(ArFrame::getPose));

    getDisposables().addAll(
            renderEvents.getTrackingFrames().map(ArFrame::getPose).subscribe(p -> cameraPose = p),
            heightPoses.subscribe(heightPoseSubject::onNext),
            setUpTape(tapeAsset),
            setUpHandles(handleAsset),
            setUpEnds(standAsset)
    );
  }

  /**
   * Order matters: the base transform is rebuilt first, the top transform is derived from it, and
   * only then do the consumers run, so they all read this frame's values. For example, a
   * measurement of 1.2 places the top node 1.2 m up the base's local Y axis.
   */
  public void update(ArFrame frame) {
    updateBaseNodeTransform();
    heightNodeTransform.set(baseNodeTransform).translate(0f, getMeasurement(), 0f);
    updates.onNext(frame);
  }

  BlendingAttribute getBaseHandleBlending() {
    return baseHandleBlending;
  }

  Observable<ArPose> getHeightPoses() {
    return heightPoseSubject;
  }

  BlendingAttribute getHeightHandleBlending() {
    return heightHandleBlending;
  }

  @Override
  void resetGadget() {
    // Do nothing
  }

  @Override
  public void getRenderables(Array<Renderable> renderables, Pool<Renderable> pool) {
    // Delegates to each loaded instance, in load order.
    for (RenderableProvider renderableProvider : renderableProviders) {
      renderableProvider.getRenderables(renderables, pool);
    }
  }

  private Disposable setUpTape(AssetLoad<Model> tapeAsset) {
    // Runs when the tape model arrives; the new instance is registered for drawing and then
    // follows every later update.
    return tapeAsset.get().subscribe(tapeModel -> {
      ModelInstance tape = new ModelInstance(tapeModel);
      tape.getMaterial("tape").set(toolDiffuse);
      renderableProviders.add(tape);
      getDisposables().add(updates.subscribe(updateTape(tape)));
    });
  }

  private Consumer<ArFrame> updateTape(ModelInstance tape) {
    return frame -> {
      float tapeLength = getMeasurement();
      // The tape is centred halfway up, and the Y-to-Z rotation lays the model's Z axis along the
      // vertical so the Z scale stretches it to the full length. For example, a length of 1.2
      // gives a centre at 0.6 and a Z scale of 1.2.
      tape.transform.set(baseNodeTransform).translate(0f, tapeLength / 2f, 0f);
      tape.transform.rotate(Vector3.Y, Vector3.Z);
      tape.transform.scale(1f, 1f, tapeLength);
    };
  }

  private Disposable setUpHandles(AssetLoad<Model> handleAsset) {
    return handleAsset.get().subscribe(handleModel -> {
      ModelInstance baseHandle = new ModelInstance(handleModel);
      baseHandle.getMaterial("handle").set(handleDiffuse, baseHandleBlending);
      ModelInstance heightHandle = new ModelInstance(handleModel);
      heightHandle.getMaterial("handle").set(handleDiffuse, heightHandleBlending);
      renderableProviders.addAll(baseHandle, heightHandle);
      getDisposables().addAll(
              updates.subscribe(updateBaseHandle(baseHandle)),
              updates.subscribe(updateHeightHandle(heightHandle))
      );
    });
  }

  private Consumer<ArFrame> updateBaseHandle(ModelInstance handle) {
    // Scratch vector created once per consumer and reused every frame.
    Vector3 handlePosition = new Vector3();
    return frame -> {
      baseNodeTransform.getTranslation(handlePosition);
      // The scale depends on the camera pose, the handle's world position and the current
      // measurement, all recomputed each frame.
      float handleScale = GadgetControllerCommon.getHandleScale(frame.getPose(), handlePosition, getMeasurement());
      // The base handle hovers HOVER above the base and is scaled only in its horizontal axes.
      handle.transform
              .set(baseNodeTransform)
              .translate(0f, HOVER, 0f)
              .scale(handleScale, 1f, handleScale);
    };
  }

  private Consumer<ArFrame> updateHeightHandle(ModelInstance handle) {
    Vector3 handlePosition = new Vector3();
    return frame -> {
      heightNodeTransform.getTranslation(handlePosition);
      float handleScale = GadgetControllerCommon.getHandleScale(frame.getPose(), handlePosition, getMeasurement());
      // Unlike the base handle, the top handle is turned 90 degrees about X and does not hover.
      handle.transform
              .set(heightNodeTransform)
              .rotate(Vector3.X, 90f)
              .scale(handleScale, 1f, handleScale);
    };
  }

  private Disposable setUpEnds(AssetLoad<Model> standAsset) {
    return standAsset.get().subscribe(standModel -> {
      ModelInstance stand = new ModelInstance(standModel);
      // The stand and the cap swap their top and bottom colours; the side colour is the same on
      // both.
      stand.getMaterial("top").set(toolLightDiffuse);
      stand.getMaterial("side").set(toolDarkDiffuse);
      stand.getMaterial("bottom").set(toolDiffuse);
      ModelInstance cap = new ModelInstance(standModel);
      cap.getMaterial("top").set(toolDiffuse);
      cap.getMaterial("side").set(toolDarkDiffuse);
      cap.getMaterial("bottom").set(toolLightDiffuse);
      renderableProviders.addAll(stand, cap);
      getDisposables().addAll(
              updates.subscribe(updateStand(stand)),
              updates.subscribe(updateCap(cap))
      );
    });
  }

  private Consumer<ArFrame> updateStand(ModelInstance stand) {
    // The stand sits flat at the base node.
    return frame -> stand.transform
            .set(baseNodeTransform)
            .scale(STAND_RADIUS, 0.002f, STAND_RADIUS);
  }

  private Consumer<ArFrame> updateCap(ModelInstance top) {
    // The cap sits at the top node with a smaller radius than the stand.
    return frame -> top.transform
            .set(heightNodeTransform)
            .scale(CAP_RADIUS, 0.002f, CAP_RADIUS);
  }

  private void updateBaseNodeTransform() {
    // Puts the camera position into the gadget's local frame, flattens it to the horizontal plane
    // and rotates local Z toward it.
    ArPose gadgetPose = getRootPose();
    ArPose cameraPose = this.cameraPose;
    Matrix4 transform = gadgetPose.getTransform(new Matrix4());
    Matrix4 invTransform = transform.cpy().inv();
    Vector3 cameraDirection = cameraPose.getTranslation(new Vector3());
    cameraDirection.mul(invTransform);
    // Dropping y keeps only the horizontal bearing, so the gadget turns about its vertical axis
    // and is never tilted toward the camera.
    cameraDirection.y = 0f;
    baseNodeTransform
            .set(transform)
            .rotate(Vector3.Z, cameraDirection.nor());
  }

  private static Observable<ArPose> vertexPose(
          Observable<ArPose> rootPoses,
          Observable<Float> measurement,
          Observable<ArPose> cameraPoses) {
    // Scratch objects are created once per call and reused on every emission.
    Vector3 basePosition = new Vector3();
    Vector3 heightPosition = new Vector3();
    Vector3 cameraDirection = new Vector3();
    Matrix4 transform = new Matrix4();
    Matrix4 invTransform = new Matrix4();
    // Emits only after the root pose, a camera pose and a measurement have each arrived, and
    // re-emits when any of them changes.
    return Observable.combineLatest(rootPoses, cameraPoses, measurement,
            (gadgetPose, cameraPose, magnitude) -> {
      gadgetPose.getTranslation(basePosition);
      // The transform is raised by the measurement before the camera bearing is computed, so the
      // top node faces the camera from its own height.
      gadgetPose.getTransform(transform)
              .translate(0f, magnitude, 0f)
              .getTranslation(heightPosition);
      invTransform.set(transform).inv();
      cameraPose.getTranslation(cameraDirection);
      cameraDirection.mul(invTransform);
      cameraDirection.y = 0f;
      transform.rotate(Vector3.Z, cameraDirection.nor());
      // share lets the gadget and the controller read one computation instead of each running its
      // own.
      return ArPose.from(transform);
    }).share();
  }
}
