package com.google.tango.measure.ar;

import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

import java.nio.FloatBuffer;

/**
 * Wraps a platform Plane.
 */
public interface ArPlane extends ArAnchorage<ArPlane> {

  /**
   * A plane orientation type.
   */
  enum Type {
    /**
     * Orientation only; the plane's pose and polygon carry the geometry.
     */
    HORIZONTAL, VERTICAL
  }

  /**
   * The pose is a world pose, as in ArAnchorage, not one relative to this plane; the plane becomes
   * the anchor's parent.
   */
  @Override
  ArAnchor createAnchor(ArPose pose);

  /**
   * Returns the <b>x</b> extent of the plane.
   * 
   * This describes the x extent of the plane's axis aligned bounding
   * box.
   * 
   * @return the x extent of the plane, in meters
   */
  float getExtentX();

  /**
   * Returns the <b>z</b> extent of the plane.
   * 
   * This describes the z extent of the plane's axis aligned bounding
   * box.
   * 
   * @return the z extent of the plane, in meters
   */
  float getExtentZ();

  /**
   * Gets a planar representation of the {@link ArPlane}.
   */
  void getPlane(Plane outPlane);

  /**
   * Intersects the given ray with this plane, populating the given vector
   * with any result.
   */
  boolean intersectRay(Ray inRay, Vector3 outVector);

  /**
   * A buffer of floats describing the polygon, as x and z coordinates
   * relative to the space defined by the plane's pose.
   */
  FloatBuffer getPolygon();

  /**
   * Gets the orientation type of this {@link ArPlane}.
   */
  Type getType();

  /**
   * Returns the plane, if any, which subsumes this plane.
   */
  ArPlane getSubsumedBy();

}
