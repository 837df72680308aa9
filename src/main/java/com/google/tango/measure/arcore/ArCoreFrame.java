/*
 * Adapts one ARCore frame to ArFrame. The camera pose and light estimate are read once in the
 * constructor, and the plane and anchor lists come from the shared registries. Visibility tests
 * use the frustum of the supplied libGDX camera, and hit tests keep only hits that land inside a
 * plane's polygon, wrapping each one with the plane from the registry.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.SessionPausedException;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArLightEstimate;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPlaneHitResult;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.ar.ArTrackable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class ArCoreFrame implements ArFrame {

  private final Frame proxy;
  private final AnchorRegistry anchors;
  private final PlaneRegistry planes;
  private final ArPose pose;
  private final Camera camera;
  private final ArCoreLightEstimate lightEstimate;
  private final float deltaSeconds;

  ArCoreFrame(Frame proxy, Camera camera, PlaneRegistry planes, AnchorRegistry anchors,
      float deltaSeconds) {
    this.anchors = anchors;
    this.planes = planes;
    this.proxy = proxy;
    this.deltaSeconds = deltaSeconds;
    this.camera = camera;
    // The pose is captured at construction, so getPose returns the same value for this frame
    // without another platform call.
    this.pose = ArPoses.fromPlatformPose(proxy.getCamera().getPose());
    this.lightEstimate = new ArCoreLightEstimate(proxy.getLightEstimate());
  }

  Frame getWrappedFrame() {
    return proxy;
  }

  @Override
  public float getDeltaSeconds() {
    return deltaSeconds;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public boolean isTracking() {
    // Reads the platform camera state on each call, unlike the pose, which is fixed at
    // construction.
    return proxy.getCamera().getTrackingState() == TrackingState.TRACKING;
  }

  @Override
  public ArPose getPose() {
    return pose;
  }

  @Override
  public Collection<? extends ArPlane> getVisibleTrackedPlanes() {
    ArrayList<ArPlane> visiblePlanes = new ArrayList<>();
    for (ArPlane plane : getPlanes()) {
      if (plane.getTrackingState() != ArTrackable.State.TRACKING) {
        continue;
      }
      // Builds a flat box centred on the plane's origin in plane space: extents of 2 by 1 give
      // corners (-1, 0, -0.5) and (1, 0, 0.5). The plane's pose then moves the box into world
      // space.
      float extentX = plane.getExtentX();
      float extentZ = plane.getExtentZ();
      BoundingBox box = new BoundingBox(
          new Vector3(-extentX / 2, 0, -extentZ / 2),
          new Vector3(extentX / 2, 0, extentZ / 2));
      Matrix4 planeTransform = plane.getPose().getTransform(new Matrix4());
      // box.mul transforms the corners and fits a new axis-aligned box around them, so a rotated
      // plane gets a larger box and can pass the test while lying just outside the view.
      box.mul(planeTransform);

      Camera camera = getCamera();
      // A plane is skipped only when its box lies wholly outside the frustum; partly visible
      // planes are kept.
      if (!camera.frustum.boundsInFrustum(box)) {
        continue;
      }
      visiblePlanes.add(plane);
    }
    // Builds a new read-only list on each call.
    return Collections.unmodifiableList(visiblePlanes);
  }

  @Override
  public Camera getCamera() {
    return camera;
  }

  @Override
  public boolean isViewGeometryChanged() {
    return proxy.hasDisplayGeometryChanged();
  }

  @Override
  public ArLightEstimate getLightEstimate() {
    return lightEstimate;
  }

  @Override
  public Collection<? extends ArAnchor> getAnchors() {
    return anchors.getAllAnchors();
  }

  @Override
  public Collection<? extends ArPlane> getPlanes() {
    return planes.getAllPlanes();
  }

  @Override
  public List<ArPlaneHitResult> planeHitTest(float pixelX, float pixelY) {
    List<HitResult> hitResults;
    try {
      hitResults = proxy.hitTest(pixelX, pixelY);
    } catch (SessionPausedException e) {
      return Collections.emptyList();
    }
    List<ArPlaneHitResult> planeHitResults = new ArrayList<>();
    for (HitResult hitResult : hitResults) {
      Trackable hitTrackable = hitResult.getTrackable();
      // Hits on any trackable other than a plane are dropped.
      if (!(hitTrackable instanceof Plane)) {
        continue;
      }
      Plane hitPlane = (Plane) hitTrackable;
      Pose hitPose = hitResult.getHitPose();
      // Keeps only hits inside the plane's detected polygon, not those on the rest of its infinite
      // surface.
      if (hitPlane.isPoseInPolygon(hitPose)) {
        // The plane wrapper comes from the registry lookup for the hit platform plane.
        ArCorePlane planeAnchor = planes.getPlane(hitPlane);
        ArCorePlaneHitResult planeHitResult = new ArCorePlaneHitResult(
            planeAnchor, ArPoses.fromPlatformPose(hitPose));
        planeHitResults.add(planeHitResult);
      }
    }
    return planeHitResults;
  }

}
