package com.google.tango.measure.util;

import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;

/** Utility methods for interacting with {@link Frustum}s. */
public class Frustums {
  private Frustums() {
    throw new UnsupportedOperationException("no instances");
  }

  /**
   * Returns {@code true} if any portion of the segment intersects the given frustum. When only
   * part of the segment is inside, {@code start} and {@code end} are clipped to that part.
   */
  public static boolean intersectSegment(Frustum frustum, Vector3 start, Vector3 end) {
    // start and end are changed in place when the segment is clipped.
    boolean startInFrustum = frustum.pointInFrustum(start);
    boolean endInFrustum = frustum.pointInFrustum(end);
    Vector3 intersection = new Vector3();
    // When exactly one end is inside, side stays 0, so all planes are searched for the exit point.
    int side = 0;
    if (startInFrustum && endInFrustum) {
      return true;
    } else if (!startInFrustum && !endInFrustum) {
      // Find first side intersected.
      boolean isIntersected = false;
      for (; side < frustum.planes.length; side++) {
        if (intersectSegmentSide(frustum, side, start, end, intersection)) {
          isIntersected = true;
          // Skips past the plane just hit, so the second search begins at the next plane.
          side++;
          break;
        }
      }
      if (!isIntersected) {
        // Segment is outside the frustum.
        return false;
      }
    } else {
      // One of the segment's ends was already inside. No need to recompute it.
      intersection.set(startInFrustum ? start : end);
    }

    // Find a second intersection with the remaining sides of the frustum.
    Vector3 backsideIntersection = new Vector3();
    for (; side < frustum.planes.length; side++) {
      if (!intersectSegmentSide(frustum, side, start, end, backsideIntersection)) {
        continue;
      }
      // A segment through an edge or corner of the frustum hits two planes at the same point. That
      // repeat is not a second intersection.
      if (intersection.equals(backsideIntersection)) {
        // Same point as the first intersection; keep looking.
        continue;
      }
      break;
    }

    start.set(intersection);
    end.set(backsideIntersection);
    return true;
  }

  /**
   * A plane hit counts only if the point is not behind any other plane, i.e. it lies on the
   * frustum's surface. Points lying exactly on another plane still count.
   */
  private static boolean intersectSegmentSide(
      Frustum frustum, int side, Vector3 start, Vector3 end, Vector3 intersection) {
    Plane plane = frustum.planes[side];
    if (!Intersector.intersectSegmentPlane(start, end, plane, intersection)) {
      return false;
    }
    for (int i = 0; i < frustum.planes.length; i++) {
      if (i == side) {
        continue;
      }
      if (frustum.planes[i].testPoint(intersection) == Plane.PlaneSide.Back) {
        return false;
      }
    }
    return true;
  }
}
