/*
 * Renders a length measurement as a strip with two end caps and two handles placed around a root
 * pose. Node poses are derived by combining the inherited root-pose and measurement streams, with
 * each node half the measurement along local X on either side. They are cached in behavior
 * subjects so per-frame code can read them synchronously. Models load asynchronously. Once each
 * asset arrives, its instances join the renderable list and subscribe to the frame stream fed by
 * update(), so nothing is drawn or moved before loading finishes.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.asset.AssetLoad;
import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.asset.ModelAsset;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.UiConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Callable;

import javax.inject.Inject;

final class LengthGadget extends Gadget {

  /**
   * Filled only from the asset-load callbacks, so getRenderables() contributes nothing until the
   * models arrive.
   */
  private final Array<RenderableProvider> renderableProviders = new Array<>();

  /**
   * Starts at ArPose.IDENTITY so getNodeAPose() has a value before combineLatest emits, which
   * happens only after both the root pose and the measurement have emitted.
   */
  private final BehaviorSubject<ArPose> nodeAPoseSubject =
      BehaviorSubject.createDefault(ArPose.IDENTITY);

  private final BehaviorSubject<ArPose> nodeBPoseSubject =
      BehaviorSubject.createDefault(ArPose.IDENTITY);

  /**
   * Kept as fields so callers can adjust each handle's opacity through the getters. These same
   * attribute objects are passed to the handle materials in setUpHandles().
   */
  private final BlendingAttribute handleABlending = new BlendingAttribute(HANDLE_OPACITY);

  private final BlendingAttribute handleBBlending = new BlendingAttribute(HANDLE_OPACITY);

  /**
   * Per-frame bus. update() pushes each ArFrame here, and every strip, end and handle subscriber
   * repositions its model from it.
   */
  private final PublishSubject<ArFrame> updates = PublishSubject.create();

  @Inject
  LengthGadget(
      ApplicationControl applicationControl,
      MeasureAssetManager assetManager,
      UiConfig uiConfig) {
    super(applicationControl);

    ColorAttribute defaultDiffuse = ColorAttribute.createDiffuse(Color.WHITE);
    ColorAttribute highlightDiffuse = ColorAttribute.createDiffuse(uiConfig.getHorizontalToolColor());
    Material tapeMaterial = new Material("tape", highlightDiffuse);

    AssetLoad<Model> tapeAsset = managedDisposable(assetManager.loadModel(ModelAsset.TAPE));
    AssetLoad<Model> nodeAsset = managedDisposable(assetManager.loadModel(ModelAsset.HANDLE));

    Observable<ArPose> nodeAPoses = Observable.combineLatest(
        getRootPoses(),
        getMeasurements(),
        nodePoseFunction(NODE_A_DIRECTION));

    Observable<ArPose> nodeBPoses = Observable.combineLatest(
        getRootPoses(),
        getMeasurements(),
        nodePoseFunction(NODE_B_DIRECTION));

    getDisposables().addAll(
        nodeAPoses.subscribe(nodeAPoseSubject::onNext),
        nodeBPoses.subscribe(nodeBPoseSubject::onNext),
        setUpTape(tapeAsset, tapeMaterial),
        setUpHandles(nodeAsset, defaultDiffuse));
  }

  /**
   * Must be called each frame for the models to follow the latest poses. Frames pushed before an
   * asset loads reach no model subscriber, because a PublishSubject does not replay.
   */
  void update(ArFrame frame) {
    updates.onNext(frame);
  }

  ArPose getNodeAPose() {
    return nodeAPoseSubject.getValue();
  }

  Observable<ArPose> getNodeAPoses() {
    return nodeAPoseSubject;
  }

  /**
   * Same subject as getNodeAPoses(). The hover offset is applied only to the rendered transform,
   * so handle and node poses are identical.
   */
  Observable<ArPose> getHandleAPoses() {
    return nodeAPoseSubject;
  }

  BlendingAttribute getHandleABlending() {
    return handleABlending;
  }

  ArPose getNodeBPose() {
    return nodeBPoseSubject.getValue();
  }

  Observable<ArPose> getNodeBPoses() {
    return nodeBPoseSubject;
  }

  Observable<ArPose> getHandleBPoses() {
    return nodeBPoseSubject;
  }

  BlendingAttribute getHandleBBlending() {
    return handleBBlending;
  }

  /**
   * Example: a measurement of 0.5 with direction (-1,0,0) gives translation (-0.25,0,0), while
   * node B gets (0.25,0,0), so the nodes straddle the root pose. The scratch vector is created
   * once per function and reused on every call. set() copies the direction, so the shared constant
   * is left unchanged.
   */
  private static BiFunction<ArPose, Float, ArPose> nodePoseFunction(Vector3 nodeDirection) {
    Vector3 localTranslation = new Vector3();
    return (rootPose, measurement) -> {
      localTranslation.set(nodeDirection).scl(measurement / 2f);
      return rootPose.translate(localTranslation.x, localTranslation.y, localTranslation.z);
    };
  }

  @Override
  void resetGadget() {
    // Nothing to do for this gadget
  }

  @Override
  public void getRenderables(Array<Renderable> renderables, Pool<Renderable> pool) {
    for (RenderableProvider provider : renderableProviders) {
      provider.getRenderables(renderables, pool);
    }
  }

  /**
   * Three instances share one model, the long strip and two end caps, and all are given the
   * highlight-colored material.
   */
  private Disposable setUpTape(AssetLoad<Model> tapeAsset, Material tapeMaterial) {
    return tapeAsset.get()
        .subscribe(tapeModel -> {
          ModelInstance tape = new ModelInstance(tapeModel);
          ModelInstance endA = new ModelInstance(tapeModel);
          ModelInstance endB = new ModelInstance(tapeModel);

          tape.getMaterial("tape").set(tapeMaterial);
          endA.getMaterial("tape").set(tapeMaterial);
          endB.getMaterial("tape").set(tapeMaterial);

          renderableProviders.addAll(tape, endA, endB);

          getDisposables().addAll(
              updates.subscribe(updateTape(tape)),
              updates.subscribe(updateEnd(endA, this::getNodeAPose)),
              updates.subscribe(updateEnd(endB, this::getNodeBPose)));
        });
  }

  /**
   * Places the strip at the root pose, turns it 90 degrees about Y, lifts it by HOVER, and
   * stretches local Z by the measurement read at that frame.
   */
  private Consumer<ArFrame> updateTape(ModelInstance tape) {
    return frame ->
        getRootPose().getTransform(tape.transform)
            .rotate(Vector3.Y, 90)
            .translate(0, HOVER, 0)
            .scale(1, 1, getMeasurement());
  }

  /**
   * End caps follow the node poses read synchronously from the behavior subjects. They use a fixed
   * 0.4 by 0.03 footprint rather than measurement-based scaling.
   */
  private Consumer<ArFrame> updateEnd(ModelInstance endTape, Callable<ArPose> nodePoseGetter) {
    return frame -> {
      ArPose nodePose = nodePoseGetter.call();
      nodePose.getTransform(endTape.transform)
          .translate(0, HOVER, 0)
          .scale(0.4f, 1, 0.03f);
    };
  }

  private Disposable setUpHandles(AssetLoad<Model> nodeAsset, ColorAttribute defaultDiffuse){
    return nodeAsset.get().subscribe(nodeModel -> {
      ModelInstance handleA = new ModelInstance(nodeModel);
      handleA.getMaterial("handle").set(defaultDiffuse, handleABlending);

      ModelInstance handleB = new ModelInstance(nodeModel);
      handleB.getMaterial("handle").set(defaultDiffuse, handleBBlending);

      renderableProviders.addAll(handleA, handleB);

      getDisposables().addAll(
          updates.subscribe(updateHandle(handleA, nodeAPoseSubject)),
          updates.subscribe(updateHandle(handleB, nodeBPoseSubject)));
    });
  }

  /**
   * The scale comes from getHandleScale, given the frame pose, the node position and the
   * measurement. It is applied to X and Z only, so handle height stays fixed.
   */
  private Consumer<ArFrame> updateHandle(ModelInstance handle, BehaviorSubject<ArPose> nodePoses) {
    Vector3 handlePosition = new Vector3();
    return frame -> {
      ArPose nodePose = nodePoses.getValue();
      nodePose.getTranslation(handlePosition);
      float handleScale = GadgetControllerCommon.getHandleScale(frame.getPose(), handlePosition, getMeasurement());
      nodePose.getTransform(handle.transform)
          .translate(0, HOVER, 0)
          .rotate(Vector3.Y, 90)
          .scale(handleScale, 1, handleScale);
    };
  }

  private static final Vector3 NODE_A_DIRECTION = new Vector3(-1f, 0, 0);
  private static final Vector3 NODE_B_DIRECTION = Vector3.X;
}
