package com.google.tango.measure.ar;

import com.badlogic.gdx.graphics.Camera;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a platform frame.
 */
public interface ArFrame {

  /**
   * Change in time since the last frame.
   */
  float getDeltaSeconds();

  /**
   * Whether this represents a real platform frame.
   */
  boolean isValid();

  /**
   * Whether the camera pose is currently being tracked.
   * 
   * @return true if the camera pose is being tracked.
   * @see #getPose()
   */
  boolean isTracking();

  /**
   * Gets the pose of the camera from when the frame was observed.
   * 
   * @throws IllegalStateException if the frame is invalid.
   * @see #getCamera()
   * @see #isTracking()
   */
  ArPose getPose();

  /**
   * All planes that are tracked and are visible to the current frame's camera.
   */
  Collection<? extends ArPlane> getVisibleTrackedPlanes();

  /**
   * Gets the currently-configured projection camera.
   */
  Camera getCamera();

  /**
   * Whether the platform view geometry has changed since the last frame.
   */
  boolean isViewGeometryChanged();

  /**
   * The current light estimate.
   */
  ArLightEstimate getLightEstimate();

  /**
   * All anchors currently managed by the session.
   */
  Collection<? extends ArAnchor> getAnchors();

  /**
   * All planes currently managed by the session.
   */
  Collection<? extends ArPlane> getPlanes();

  /**
   * Casts a ray from the specified pixel coordinates into the scene to
   * see if it intersects with any planes.
   * 
   * @param pixelX Pixel x coordinate.
   * @param pixelY Pixel y coordinate.
   * @throws IllegalStateException if the frame is invalid.
   */
  List<ArPlaneHitResult> planeHitTest(float pixelX, float pixelY);

  /**
   * The invalid frame.
   */
  public static final ArFrame INVALID = new ArFrame() {

    // Zero elapsed time, so anything advanced by delta makes no progress on this placeholder
    // frame.
    @Override
    public float getDeltaSeconds() {
      return 0;
    }

    @Override
    public boolean isValid() {
      return false;
    }

    @Override
    public boolean isTracking() {
      return false;
    }

    // The placeholder has no pose; callers must check isValid() before asking, not only
    // isTracking().
    @Override
    public ArPose getPose() {
      throw new IllegalStateException("invalid frame");
    }

    // Collections are empty rather than null, so loops over them need no validity check.
    @Override
    public Collection<? extends ArPlane> getVisibleTrackedPlanes() {
      return Collections.emptyList();
    }

    // Unlike the collections, the camera and hit test throw here, so rendering and input paths
    // must check isValid() first.
    @Override
    public Camera getCamera() {
      throw new IllegalStateException("invalid frame");
    }

    @Override
    public boolean isViewGeometryChanged() {
      return false;
    }

    // Returns the shared invalid estimate instead of null, so callers can query it without a null
    // check.
    @Override
    public ArLightEstimate getLightEstimate() {
      return ArLightEstimate.INVALID;
    }

    @Override
    public Collection<? extends ArAnchor> getAnchors() {
      return Collections.emptyList();
    }

    @Override
    public Collection<? extends ArPlane> getPlanes() {
      return Collections.emptyList();
    }

    @Override
    public List<ArPlaneHitResult> planeHitTest(float pixelX, float pixelY) {
      throw new IllegalStateException("invalid frame");
    }

  };

}
