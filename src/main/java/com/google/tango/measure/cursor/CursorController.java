/*
 * Holds the cursor's shared state as Rx subjects: its type, its latest AR pose and whether it is
 * being adjusted. Setters push new values, and the returned streams replay the latest value to new
 * subscribers. setPose also copies the pose translation into a Vector3Attribute, so holders of
 * that attribute see the cursor position without subscribing.
 */
package com.google.tango.measure.cursor;

import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.state.GdxAppScope;
import com.google.tango.measure.util.Vector3Attribute;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

/** Controller for the cursor. */
@GdxAppScope
public final class CursorController {
  /** Types of cursors. */
  public enum Type {
    NONE,
    PLANE_FINDING,
    SELECT
  }

  /**
   * Has no initial value, so getPose subscribers see nothing until the first setPose.
   */
  private final BehaviorSubject<ArPose> poseSubject = BehaviorSubject.create();
  private final BehaviorSubject<Type> typeSubject = BehaviorSubject.createDefault(Type.NONE);
  private final BehaviorSubject<Boolean> adjustingSubject = BehaviorSubject.createDefault(false);
  private final Vector3Attribute cursorPositionAttribute = Vector3Attribute.spotlightTarget();

  @Inject
  public CursorController() {}

  public Observable<Type> getType() {
    return typeSubject.distinctUntilChanged();
  }

  public void setType(Type type) {
    typeSubject.onNext(type);
  }

  public Observable<ArPose> getPose() {
    return poseSubject;
  }

  /**
   * The translation is written into the attribute before the pose is emitted, so subscribers
   * reacting to the pose already see the updated position.
   */
  public void setPose(ArPose pose) {
    pose.getTranslation(cursorPositionAttribute.getVector());
    poseSubject.onNext(pose);
  }

  public boolean isAdjusting() {
    // Never null here because the subject starts at false.
    return adjustingSubject.getValue();
  }

  public Observable<Boolean> isAdjustingChanges() {
    return adjustingSubject.distinctUntilChanged();
  }

  public void setAdjusting(boolean adjusting) {
    this.adjustingSubject.onNext(adjusting);
  }

  public Vector3Attribute getCursorPositionAttribute() {
    return cursorPositionAttribute;
  }
}
