/*
 * Static helpers that convert poses between ARCore's Pose and the app's ArPose. Both directions
 * copy the three translation components and the four rotation quaternion components, in x, y, z, w
 * order.
 */
package com.google.tango.measure.arcore;

import com.google.ar.core.Pose;
import com.google.tango.measure.ar.ArPose;

/** Converts between ARCore poses and the app's {@link ArPose}. */
final class ArPoses {

  private ArPoses() {
    throw new AssertionError("Non-instantiable class.");
  }

  static ArPose fromPlatformPose(Pose pose) {
    return ArPose.from(pose.tx(), pose.ty(), pose.tz(), pose.qx(), pose.qy(), pose.qz(), pose.qw());
  }

  static Pose toPlatformPose(ArPose pose) {
    return new Pose(
        new float[] {pose.getTx(), pose.getTy(), pose.getTz()},
        new float[] {pose.getQx(), pose.getQy(), pose.getQz(), pose.getQw()});
  }
}
