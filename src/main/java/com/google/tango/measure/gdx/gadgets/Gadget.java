package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.util.DelegatedDisposable;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** Top level controller for a tool. */
abstract class Gadget extends DelegatedDisposable implements RenderableProvider {

  /** Value between 0 and 1. */
  static final float HANDLE_OPACITY = 0.2f;

  /** Height a tool hovers above the surface it is placed on. */
  static final float HOVER = 0.002f;

  static final float TOOL_SCALE = 0.07f;

  private float scale = TOOL_SCALE;

  /**
   * Pose of the root of the scene graph in world coordinates. Child components should be positioned
   * relative to this pose.
   */
  final BehaviorSubject<ArPose> rootPose = BehaviorSubject.createDefault(ArPose.IDENTITY);
  protected final ApplicationControl applicationControl;

  Gadget(ApplicationControl applicationControl) {
    this.applicationControl = applicationControl;
  }

  /**
   * Never returns null, because the subject starts with ArPose.IDENTITY before any pose is set.
   */
  ArPose getRootPose() {
    return rootPose.getValue();
  }

  /**
   * A new subscriber first receives the latest pose and then every later one.
   */
  Observable<ArPose> getRootPoses() {
    return rootPose;
  }

  void setRootPose(ArPose pose) {
    rootPose.onNext(pose);
  }

  float getMeasurement() {
    return applicationControl.getMeasurement();
  }

  Observable<Float> getMeasurements() {
    return applicationControl.getMeasurements();
  }

  void setMeasurement(float meters) {
    applicationControl.setMeasurement(meters);
  }

  float getScale() {
    return scale;
  }

  /**
   * There is no range check, so the value is stored as given.
   */
  void setScale(float scale) {
    this.scale = scale;
  }

  void reset() {
    // The measurement is set before resetGadget, so the subclass reset runs with the default
    // measurement already in place.
    this.setMeasurement(ApplicationControl.DEFAULT_MEASUREMENT);
    resetGadget();
  }

  abstract void resetGadget();
}
