package com.google.tango.measure.util;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPose;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.Objects;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * A collection of generic geometry utility methods. Many of them use an "outParameter" paradigm
 * in which a "result" vector is a parameter to the function, and they only operate on {@link
 * Vector3}s in 3 dimensional space.
 *
 * <p>This class is not thread-safe: it shares static scratch objects between calls.
 */
@NotThreadSafe
public final class GeometryUtils {
  /**
   * Shared scratch objects. Methods here call each other and reuse scratchA, so arguments must
   * never be these fields, and calls from multiple threads would corrupt results.
   */
  private static final Vector3 scratchA = new Vector3();
  private static final Vector3 scratchB = new Vector3();
  private static final Matrix4 matrix4 = new Matrix4();

  private GeometryUtils() {
    throw new UnsupportedOperationException("no instances");
  }

  /**
   * Projects the given {@code point} onto the given plane and returns it. The parameter is
   * modified and returned to avoid garbage creation.
   */
  public static Vector3 projectPointToPlane(Plane plane, Vector3 point) {
    Vector3 normal = plane.getNormal();
    // t is the signed distance only when the normal is unit length. For plane y = 0, point (1, 3,
    // 2) gives t = 3 and becomes (1, 0, 2).
    float t = plane.d + normal.dot(point);
    return point.set(point.x - normal.x * t, point.y - normal.y * t, point.z - normal.z * t);
  }

  /**
   * Projects the given {@link ArPose} onto the given plane and returns it. The data is copied
   * into a new {@link ArPose} output. The y translation of the pose is set according to the plane
   * equation for plane.
   */
  public static ArPose projectPoseToPlane(Plane plane, ArPose pose) {
    final Vector3 normal = plane.getNormal();
    final float d = plane.getD();
    // Writes into the shared matrix4; the result is a new ArPose, not the input pose.
    Matrix4 transform = pose.getTransform(GeometryUtils.matrix4);
    // y is divided by normal.y, so a vertical plane (normal.y 0) yields an infinite or NaN y. For
    // normal (0, 1, 0) and d = -2, y becomes 2.
    Vector3 translation = transform.getTranslation(scratchA);
    // y translation is solved from plane equation Ax + By + Cz + D = 0:
    translation.y = -(normal.x * translation.x + normal.z * translation.z + d) / normal.y;
    Matrix4 newPoseTransform = transform.setTranslation(translation);
    return ArPose.from(newPoseTransform);
  }

  /**
   * Returns the projection of {@code a} along vector {@code b}. The parameter {@code out} is
   * modified and returned to avoid garbage creation.
   */
  public static Vector3 projectVector(Vector3 a, Vector3 b, Vector3 out) {
    // b is normalized first, so the result is (a·b̂)b̂. For a = (2, 3, 0) and b = (5, 0, 0) it is
    // (2, 0, 0).
    Vector3 bn = out.set(b).nor();
    return out.set(bn.scl(a.dot(bn)));
  }

  /**
   * Returns the point on the line through {@code a} and {@code b} closest to {@code c}. The
   * parameter {@code out} is modified and returned to avoid garbage creation.
   */
  public static Vector3 projectPointOnLine(Vector3 a, Vector3 b, Vector3 c, Vector3 out) {
    // ab is stored in out before projectVector reads it as b, which is why out may serve as both.
    Vector3 ab = out.set(b).sub(a);
    Vector3 ac = scratchA.set(c).sub(a);
    return projectVector(ac, ab, out).add(a);
  }

  /**
   * Returns the area of a parallelogram with edge vectors {@code a} and {@code b}. This is a useful
   * utility method for calculating areas of triangles and rectangles.
   */
  public static float calculateParallelogramArea(Vector3 a, Vector3 b) {
    // For a = (2, 0, 0) and b = (0, 3, 0) the area is 6. A triangle with those edges has half
    // that.
    Vector3 cross = scratchA.set(a).crs(b);
    return cross.len();
  }

  /**
   * Returns the volume of a parallelepiped with edge vectors {@code a}, {@code b}, and {@code c}.
   * This is a useful utility method for calculating volumes of tetrahedrals.
   */
  public static float calculateParallelepipedVolume(Vector3 a, Vector3 b, Vector3 c) {
    Vector3 cross = scratchA.set(a).crs(b);
    // abs makes the result independent of edge order. A tetrahedron with these edges has one sixth
    // of it.
    return Math.abs(cross.dot(c));
  }

  /**
   * Returns the fourth vertex of a rectangle with corner {@code a}, a side along the line through
   * {@code a} and {@code b}, and the corner {@code c} diagonally opposite {@code a}.
   */
  public static Vector3 getRectangularVertexFromLineAndPoint(
      Vector3 a, Vector3 b, Vector3 c, Vector3 out) {
    // The projection of c onto AB is the corner adjacent to both a and c.
    Vector3 pVec = projectPointOnLine(a, b, c, out);
    // The missing corner is a + c - projection.
    Vector3 solution = scratchA.set(a).add(c);
    // scratchA is reused only after projectPointOnLine is done with it. For a = (0, 0, 0), b = (1,
    // 0, 0), c = (2, 3, 0), the projection is (2, 0, 0) and the result is (0, 3, 0).
    solution.sub(pVec);
    return out.set(solution);
  }

  /**
   * Calculates the closest point on line A to another line B. The result is the closest point on
   * line A, and is written to the parameter {@code outPoint}.
   */
  public static Vector3 getClosestPointToLine(
      Vector3 aOrigin, Vector3 aDirection, Vector3 bOrigin, Vector3 bDirection, Vector3 outPoint) {
    Vector3 w = scratchA.set(aOrigin).sub(bOrigin);
    float a = aDirection.len2();
    float b = bDirection.len2();
    float c = aDirection.dot(bDirection);
    float d = w.dot(aDirection);
    float e = w.dot(bDirection);

    // The denominator a*b - c*c is zero for parallel lines. The result then falls back to aOrigin.
    float sc = (c * e - b * d) / (a * b - c * c);
    // This can happen if the two lines are parallel.
    if (Float.isInfinite(sc) || Float.isNaN(sc)) {
      sc = 0f;
    }

    return outPoint.set(aDirection).scl(sc).add(aOrigin);
  }

  // Finds the square of the distance from point b to the line segment a1-a2.
  public static float sqDistToSegment(Vector3 a1, Vector3 a2, Vector3 b) {
    final float EPSILON = 0.001f;
    // A near-zero-length segment is treated as a point, which avoids dividing by a tiny len2.
    if (a1.epsilonEquals(a2, EPSILON)) {
      return a1.dst2(b);
    }

    Vector3 a1ToA2 = scratchA.set(a2).sub(a1);
    Vector3 a1ToB = scratchB.set(b).sub(a1);
    // This is the fraction along the segment. Values outside [0, 1] mean the closest point is an
    // endpoint.
    float normalizedScalarProjection = a1ToB.dot(a1ToA2) / a1ToA2.len2();
    if (normalizedScalarProjection < 0f) {
      return a1.dst2(b);
    } else if (normalizedScalarProjection > 1f) {
      return a2.dst2(b);
    } else {
      Vector3 projectedPoint = a1ToA2.scl(normalizedScalarProjection).add(a1);
      return projectedPoint.dst2(b);
    }
  }

  // Returns the distance from the point to the nearest edge of the plane's polygon.
  public static float distanceToPolygonEdge(Vector3 poseTranslation, ArPlane plane) {
    FloatBuffer floatBuffer = plane.getPolygon();
    // The polygon holds x,z pairs in the plane's local space. With fewer than one pair there is no
    // edge, and MAX_VALUE means no distance.
    if (floatBuffer.limit() < 2) {
      return Float.MAX_VALUE;
    }
    ((Buffer) floatBuffer).rewind();
    // The buffer was rewound, so the plane's buffer position is left at its end afterwards. With a
    // single vertex the loop is skipped, and the closing edge gives the distance to that point.
    Matrix4 transform = plane.getPose().getTransform(new Matrix4());

    final Vector3 point1 = new Vector3();
    final Vector3 point2 = new Vector3(floatBuffer.get(), 0, floatBuffer.get()).mul(transform);

    float minimumSquaredDistance = Float.MAX_VALUE;
    Vector3 firstPoint = point2.cpy();

    while (floatBuffer.remaining() >= 2) {
      point1.set(point2);
      point2.set(floatBuffer.get(), 0, floatBuffer.get()).mul(transform);

      float squaredDistance = sqDistToSegment(point1, point2, poseTranslation);
      minimumSquaredDistance = Math.min(squaredDistance, minimumSquaredDistance);
    }

    // Also check the closing edge.
    point1.set(point2);
    point2.set(firstPoint);

    float squaredDistance = sqDistToSegment(point1, point2, poseTranslation);
    minimumSquaredDistance = Math.min(squaredDistance, minimumSquaredDistance);

    return (float) Math.sqrt(minimumSquaredDistance);
  }

  /**
   * Indicates if two {@link ArPose} have coordinates which are equivalent within a specified
   * tolerance.
   */
  public static boolean epsilonEquals(ArPose pose1, ArPose pose2, float epsilon) {
    // Short-circuits.
    if (!isEpsilonValid(epsilon)) {
      // A negative or NaN epsilon makes the result false, even for identical poses.
      return false;
    }
    // Covers both arguments being null and the same instance.
    if (Objects.equals(pose1, pose2)) {
      return true;
    }

    if (pose1 == null || pose2 == null) {
      return false;
    }

    // Compare translation and rotation.
    boolean epsilonEquals =
        true;
    Vector3 translation2 = pose2.getTranslation(new Vector3());
    epsilonEquals &=
        translation2.epsilonEquals(pose1.getTx(), pose1.getTy(), pose1.getTz(), epsilon);

    Quaternion rotation2 = pose2.getTransform(new Matrix4()).getRotation(new Quaternion(), true);
    Quaternion rotation1 = pose1.getTransform(new Matrix4()).getRotation(new Quaternion(), true);
    epsilonEquals &= epsilonEquals(rotation2, rotation1, epsilon);

    return epsilonEquals;
  }

  /**
   * Indicates if two {@link Quaternion} have coordinates which are equivalent within a specified
   * tolerance.
   */
  public static boolean epsilonEquals(Quaternion value1, Quaternion value2, float epsilon) {
    if (!isEpsilonValid(epsilon)) {
      return false;
    }
    if (Objects.equals(value1, value2)) {
      return true;
    }
    if (value1 == null || value2 == null) {
      return false;
    }

    return !(Math.abs(value2.x - value1.x) > epsilon
        || Math.abs(value2.y - value1.y) > epsilon
        || Math.abs(value2.z - value1.z) > epsilon
        || Math.abs(value2.w - value1.w) > epsilon);
  }

  /** Determines whether an epsilon is valid. */
  private static boolean isEpsilonValid(float epsilon) {
    // Zero is allowed and demands exact equality.
    if (epsilon < 0 || Float.isNaN(epsilon)) {
      return false;
    }
    return true;
  }
}
