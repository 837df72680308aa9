// Stand-in for ARCore's Pose (the real SDK runs only on a phone): a rigid transform, translation
// then rotation by a unit quaternion (x, y, z, w), with the members the app calls and the math the
// simulated scene needs.
package com.google.ar.core;

public class Pose {
  private final float[] translation;
  private final float[] rotation;

  public Pose(float[] translation, float[] rotation) {
    this.translation = translation.clone();
    float length =
        (float)
            Math.sqrt(
                rotation[0] * rotation[0]
                    + rotation[1] * rotation[1]
                    + rotation[2] * rotation[2]
                    + rotation[3] * rotation[3]);
    this.rotation =
        new float[] {
          rotation[0] / length, rotation[1] / length, rotation[2] / length, rotation[3] / length
        };
  }

  /** A rotation of {@code degrees} about the unit {@code axis}, then the translation. */
  static Pose of(float[] translation, float[] axis, float degrees) {
    double half = Math.toRadians(degrees) / 2;
    float sin = (float) Math.sin(half);
    return new Pose(
        translation,
        new float[] {axis[0] * sin, axis[1] * sin, axis[2] * sin, (float) Math.cos(half)});
  }

  public float tx() {
    return translation[0];
  }

  public float ty() {
    return translation[1];
  }

  public float tz() {
    return translation[2];
  }

  public float qx() {
    return rotation[0];
  }

  public float qy() {
    return rotation[1];
  }

  public float qz() {
    return rotation[2];
  }

  public float qw() {
    return rotation[3];
  }

  /** The pose's local Y axis in world space. */
  public float[] getYAxis() {
    return rotateVector(new float[] {0, 1, 0});
  }

  /** Rotates a vector by this pose's rotation. */
  float[] rotateVector(float[] v) {
    float x = rotation[0];
    float y = rotation[1];
    float z = rotation[2];
    float w = rotation[3];
    // t = 2 q.xyz x v; v' = v + w t + q.xyz x t
    float tx = 2 * (y * v[2] - z * v[1]);
    float ty = 2 * (z * v[0] - x * v[2]);
    float tz = 2 * (x * v[1] - y * v[0]);
    return new float[] {
      v[0] + w * tx + (y * tz - z * ty),
      v[1] + w * ty + (z * tx - x * tz),
      v[2] + w * tz + (x * ty - y * tx)
    };
  }

  /** Maps a point of this pose's local frame into world space. */
  float[] transformPoint(float[] point) {
    float[] rotated = rotateVector(point);
    return new float[] {
      rotated[0] + translation[0], rotated[1] + translation[1], rotated[2] + translation[2]
    };
  }

  /** Maps a world point into this pose's local frame. */
  float[] inverseTransformPoint(float[] point) {
    Pose inverseRotation =
        new Pose(new float[3], new float[] {-rotation[0], -rotation[1], -rotation[2], rotation[3]});
    return inverseRotation.rotateVector(
        new float[] {
          point[0] - translation[0], point[1] - translation[1], point[2] - translation[2]
        });
  }

  @Override
  public String toString() {
    return String.format(
        "t:[x:%.3f, y:%.3f, z:%.3f], q:[x:%.2f, y:%.2f, z:%.2f, w:%.2f]",
        tx(), ty(), tz(), qx(), qy(), qz(), qw());
  }
}
