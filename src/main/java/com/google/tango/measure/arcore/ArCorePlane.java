/*
 * Wraps an ARCore Plane as ArPlane and caches a libGDX plane built from its center pose, so ray
 * hits and getPlane don't call into ARCore. update() refreshes the cached plane, pose and tracking
 * state from the platform plane; until it runs they keep their earlier values, while extents,
 * polygon and subsumption are read live. Anchors made on the plane go into the AnchorRegistry with
 * a behaviour that keeps their initial offset and tilt relative to the cached plane. The PlaneMap
 * turns a subsuming platform plane back into its wrapper.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.google.ar.core.Anchor;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.exceptions.NotTrackingException;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.ar.BaseArTrackable;
import com.google.tango.measure.util.GeometryUtils;

import java.nio.FloatBuffer;

final class ArCorePlane extends BaseArTrackable<ArPlane> implements ArPlane {

  private final Plane proxy;
  private final PlaneMap planeMap;
  private final ArPlane.Type type;
  private final AnchorRegistry anchorRegistry;
  private final com.badlogic.gdx.math.Plane gdxPlane;

  @AutoFactory
  ArCorePlane(@Provided AnchorRegistry anchorRegistry, Plane plane, PlaneMap planeMap) {
    super(ArPoses.fromPlatformPose(plane.getCenterPose()),
        ArTrackables.trackingState(plane.getTrackingState()));
    this.proxy = plane;
    this.type = typeFromPlatformType(plane.getType());
    this.planeMap = planeMap;
    this.anchorRegistry = anchorRegistry;
    ArPose initialPose = ArPoses.fromPlatformPose(plane.getCenterPose());
    // gdxPlane is one mutable instance: update() rewrites it in place and AnchorBehaviour reads
    // it, so anchors follow the latest plane.
    gdxPlane = initialPose.getGdxPlane(new com.badlogic.gdx.math.Plane());
  }

  @Override
  public ArPlane.Type getType() {
    return type;
  }

  Plane getProxy() {
    return proxy;
  }

  @Override
  public void getPlane(com.badlogic.gdx.math.Plane outPlane) {
    // Copies into outPlane, so callers cannot alter the cached plane.
    outPlane.set(gdxPlane);
  }

  @Override
  public boolean intersectRay(Ray ray, Vector3 outIntersection) {
    // Uses the cached plane, so the hit reflects the pose from construction or the last update();
    // it returns false when the ray is parallel to the plane or points away from it.
    return Intersector.intersectRayPlane(ray, gdxPlane, outIntersection);
  }

  @Override
  public float getExtentX() {
    return proxy.getExtentX();
  }

  @Override
  public float getExtentZ() {
    return proxy.getExtentZ();
  }

  @Override
  public FloatBuffer getPolygon() {
    // A read-only view that shares content with ARCore's buffer: callers can read it but not write
    // through it.
    return proxy.getPolygon().asReadOnlyBuffer();
  }

  @Override
  public ArPlane getSubsumedBy() {
    // Null means no other plane has absorbed this one; otherwise the PlaneMap resolves the
    // platform plane to its wrapper.
    Plane subsumedBy = proxy.getSubsumedBy();
    if (subsumedBy == null) {
      return null;
    } else {
      return planeMap.getWrapper(subsumedBy);
    }
  }

  @Override
  public ArAnchor createAnchor(ArPose pose) {
    Pose initialPose = ArPoses.toPlatformPose(pose);
    // When ARCore is not tracking, a disposed anchor at the requested pose is returned instead of
    // propagating the exception.
    try {
      Anchor anchor = proxy.createAnchor(initialPose);
      return anchorRegistry.addAnchor(anchor, new AnchorBehaviour(initialPose));
    } catch (NotTrackingException ignored) {
      return ArAnchors.disposed(pose);
    }
  }

  /**
   * Records the anchor's signed distance from the plane and the rotation from the plane normal to
   * the anchor's Y axis at creation, then recomputes each pose so that both stay fixed as the
   * plane moves. Its vector and quaternion fields are reused as scratch between steps.
   */
  private class AnchorBehaviour implements AnchorRegistry.Behaviour {

    private final Vector3 vectorA = new Vector3();
    private final Vector3 vectorB = new Vector3();
    private final Quaternion quaternionA = new Quaternion();
    private final Quaternion quaternionB = new Quaternion();
    private final float initialDistance;
    private final Quaternion initialRotation;

    private AnchorBehaviour(Pose initialPose) {
      Vector3 poseTranslation = vectorA.set(initialPose.tx(), initialPose.ty(), initialPose.tz());
      // Signed distance, positive on the side the normal points to: for the plane y=0 with normal
      // up, a pose at y=0.02 gives 0.02.
      initialDistance = gdxPlane.distance(poseTranslation);
      Vector3 poseNormal = vectorA.set(initialPose.getYAxis());
      // vectorA is reused; the distance is taken before it is overwritten with the pose's Y axis.
      initialRotation = new Quaternion().setFromCross(gdxPlane.normal, poseNormal);
    }

    @Override
    public com.google.tango.measure.ar.ArPose calculatePose(Pose pose) {
      // Rotate the pose so its Y axis keeps the initial rotation relative to the plane normal. The
      // correction is a world-space rotation, so it applies after the pose's own rotation.
      Vector3 poseNormal = vectorA.set(pose.getYAxis());
      // Where the Y axis should point now: the current plane normal turned by the rotation
      // recorded at creation.
      Vector3 expectedNormal = vectorB.set(gdxPlane.normal).mul(initialRotation);
      Quaternion correction = quaternionA.setFromCross(poseNormal, expectedNormal);
      Quaternion anchorRotation =
          quaternionB.set(pose.qx(), pose.qy(), pose.qz(), pose.qw()).mulLeft(correction);

      // Project the pose onto the plane and offset it by the initial distance along the normal.
      Vector3 poseTranslation = vectorB.set(pose.tx(), pose.ty(), pose.tz());
      Vector3 planeProjection = GeometryUtils.projectPointToPlane(gdxPlane, poseTranslation);
      // Reusing vectorA is fine here because poseNormal has already been used. Example: plane y=0
      // with normal up, initialDistance 0.02, pose at (1, 0.5, 2) projects to (1, 0, 2), and the
      // anchor lands at (1, 0.02, 2).
      Vector3 anchorTranslation =
          vectorA.set(gdxPlane.normal).scl(initialDistance).add(planeProjection);

      return ArPose.from(anchorTranslation, anchorRotation);
    }
  }

  /**
   * Rewrites the cached gdxPlane in place, then hands the new pose and tracking state to the base
   * class; hits and anchor poses computed before this call used the old plane.
   */
  void update() {
    // Convert platform center pose to ArPose to recalculate plane.
    ArPose currentPose = ArPoses.fromPlatformPose(proxy.getCenterPose());
    currentPose.getGdxPlane(gdxPlane);

    update(currentPose, ArTrackables.trackingState(proxy.getTrackingState()));
  }

  /**
   * Both horizontal orientations map to HORIZONTAL, so upward versus downward facing is lost; any
   * other platform type throws AssertionError, which the constructor propagates.
   */
  private static ArPlane.Type typeFromPlatformType(Plane.Type platformType) {
    {
      switch (platformType) {
        case HORIZONTAL_DOWNWARD_FACING:
        case HORIZONTAL_UPWARD_FACING:
          return ArPlane.Type.HORIZONTAL;
        case VERTICAL:
          return ArPlane.Type.VERTICAL;
        default:
          throw new AssertionError("Unhandled case: " + platformType);
      }
    }
  }

  /**
   * Resolves a platform plane to its ArCorePlane wrapper; in this class, getSubsumedBy is its only
   * caller.
   */
  interface PlaneMap {
    ArCorePlane getWrapper(Plane platformPlane);
  }
}
