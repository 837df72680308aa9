package com.google.tango.measure.ar;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.google.auto.value.AutoValue;

/**
 * Models a 3D pose defined by translation and rotation components.
 */
@AutoValue
public abstract class ArPose {

  /**
   * Identity pose (origin, no rotation).
   */
  public static final ArPose IDENTITY = ArPose
      .from(0f, 0f, 0f, 0f, 0f, 0f, 1f);

  /**
   * Creates from the given rotation and translation.
   */
  public static ArPose from(float tx, float ty, float tz, float qx, float qy,
      float qz, float qw) {
    // The rotation is normalised on every construction, so callers may pass unnormalised
    // quaternions; (0, 0, 0, 2) becomes (0, 0, 0, 1).
    return new AutoValue_ArPose(
        new Vector3(tx, ty, tz),
        new Quaternion(qx, qy, qz, qw).nor());
  }

  /**
   * Creates from the given world matrix.
   */
  public static ArPose from(Matrix4 transform) {
    // Fresh vector and quaternion are used so the pose never shares state with `transform`.
    return new AutoValue_ArPose(transform.getTranslation(new Vector3()),
        transform.getRotation(new Quaternion()).nor());
  }

  /**
   * Creates from the given translation and rotation.
   */
  public static ArPose from(Vector3 translation, Quaternion rotation) {
    return from(
        translation.x,
        translation.y,
        translation.z,
        rotation.x,
        rotation.y,
        rotation.z,
        rotation.w);
  }

  /**
   * Creates a Pose at the specified location with no rotation.
   */
  public static ArPose at(float x, float y, float z) {
    return from(x, y, z, 0, 0, 0, 1);
  }

  /**
   * Creates a Pose at the specified location with no rotation.
   */
  public static ArPose at(Vector3 translation) {
    return from(
        translation.x,
        translation.y,
        translation.z,
        0,
        0,
        0,
        1);
  }

  /**
   * X component of the translation.
   */
  public float getTx() {
    return translation().x;
  }

  /**
   * Y component of the translation.
   */
  public float getTy() {
    return translation().y;
  }

  /**
   * Z component of the translation.
   */
  public float getTz() {
    return translation().z;
  }

  /**
   * X component of the rotation, as an imaginary vector.
   */
  public float getQx() {
    return rotation().x;
  }

  /**
   * Y component of the rotation, as an imaginary vector.
   */
  public float getQy() {
    return rotation().y;
  }

  /**
   * Z component of the rotation, as an imaginary vector.
   */
  public float getQz() {
    return rotation().z;
  }

  /**
   * W component of the rotation, as a real number.
   */
  public float getQw() {
    return rotation().w;
  }

  /**
   * Gets a transform describing this pose as a world matrix, writing the
   * result to `outTransform`.
   */
  public Matrix4 getTransform(Matrix4 outTransform) {
    return outTransform.set(
        translation(),
        rotation());
  }

  /**
   * Populates `outTranslation` with the translation of this pose.
   */
  public Vector3 getTranslation(Vector3 outTranslation) {
    return outTranslation.set(translation());
  }

  /**
   * Populates `outRotation` with the rotation of this pose.
   */
  public Quaternion getRotation(Quaternion outRotation) {
    return outRotation.set(rotation());
  }

  /**
   * Returns this pose with the given translation.
   */
  public ArPose withTranslation(Vector3 translation) {
    // The translation is copied so later changes to the argument cannot move this pose; the
    // rotation instance is shared with this pose.
    return new AutoValue_ArPose(translation.cpy(), rotation());
  }

  /**
   * Returns this pose translated by the given distance.
   * 
   * <p>
   * The given distance is relative to the orientation of this pose.
   */
  public ArPose translate(float x, float y, float z) {
    // The offset is rotated into the pose's frame before it is added; with a 90° turn about Y,
    // translate(1, 0, 0) moves along world -Z.
    Vector3 newTranslation = new Vector3(x, y, z)
        .mul(rotation())
        .add(translation());
    return new AutoValue_ArPose(newTranslation, rotation());
  }

  /**
   * Returns this pose with the given rotation delta applied.
   */
  public ArPose rotate(Quaternion rotation) {
    // Matrix4.rotate post-multiplies, so the delta is applied in the pose's local frame and the
    // translation is kept.
    Matrix4 transform = getTransform(new Matrix4());
    return from(transform.rotate(rotation));
  }

  /**
   * Returns the Euclidean distance between this pose and `vector`
   * positions. Does not take rotation into account.
   */
  public float distance(Vector3 vector) {
    return vector.dst(translation());
  }

  /**
   * Returns the given vector rotated to the pose's rotation.
   */
  public Vector3 rot(Vector3 vector) {
    // Rotates `vector` in place and returns it; pass a copy to keep the original.
    return vector.mul(rotation());
  }

  /**
   * Gets a LibGDX plane through this pose, with the pose's rotated Y axis as
   * its normal.
   */
  public Plane getGdxPlane(Plane outPlane) {
    // The normal is the pose's rotated Y axis, and d = -p·n puts the pose's origin on the plane;
    // an unrotated pose at y = 1.5 gives normal (0, 1, 0) and d = -1.5.
    outPlane.normal.set(Vector3.Y);
    rot(outPlane.normal);
    outPlane.d = -translation().dot(outPlane.normal);
    return outPlane;
  }

  /**
   * These hold mutable libGDX objects; public getters copy them into out-parameters so callers
   * cannot alter the pose.
   */
  abstract Vector3 translation();

  abstract Quaternion rotation();

}
