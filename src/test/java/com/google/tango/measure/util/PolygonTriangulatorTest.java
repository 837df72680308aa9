/*
 * Runs PolygonTriangulator on a convex square and a concave arrow head, each in both windings, and
 * checks every result against the input polygon. It checks the vertex and index counts, the
 * reported winding, and that all triangles face up and add up to the polygon's area. It also
 * checks that the edge directions are unit vectors pointing outwards. A further test passes a
 * buffer positioned past two padding floats, to check that reading starts at the position and
 * leaves it unchanged.
 */
package com.google.tango.measure.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import org.junit.Test;

/** Triangulations of plane polygons, checked against the polygon they cover. */
public class PolygonTriangulatorTest {
  /** Clockwise seen from above: X right, Z down, so a positive area in (X, Z). */
  private static final float[] SQUARE_CLOCKWISE = {-1, -1, 1, -1, 1, 1, -1, 1};
  /** An arrow head with a reflex vertex at (0, 0), clockwise seen from above. */
  private static final float[] CONCAVE_CLOCKWISE = {-2, -2, 0, 0, 2, -2, 0, 2};

  private final PolygonTriangulator triangulator = new PolygonTriangulator();

  @Test
  public void convexPolygonInBothWindings() {
    check(SQUARE_CLOCKWISE, true);
    // Reversing the vertex order turns the square counter-clockwise seen from above.
    check(reversed(SQUARE_CLOCKWISE), false);
  }

  @Test
  public void concavePolygonInBothWindings() {
    check(CONCAVE_CLOCKWISE, true);
    check(reversed(CONCAVE_CLOCKWISE), false);
  }

  @Test
  public void readsFromThePositionWithoutMovingTheBuffer() {
    FloatBuffer buffer = FloatBuffer.allocate(SQUARE_CLOCKWISE.length + 2);
    // Two padding floats come first, then the square; position 2 leaves exactly the square's eight
    // floats remaining.
    buffer.put(new float[] {9, 9}).put(SQUARE_CLOCKWISE).position(2);
    PolygonTriangulator.Triangulation triangulation =
        triangulator.computeTriangles(buffer.asReadOnlyBuffer());
    // The eight floats after the padding give four vertices; two triangles give six indices.
    assertEquals(4, triangulation.getVertexCount());
    assertEquals(6, triangulation.getIndices().limit());
    assertEquals(2, buffer.position());
  }

  private void check(float[] polygon, boolean clockwise) {
    PolygonTriangulator.Triangulation triangulation =
        triangulator.computeTriangles(FloatBuffer.wrap(polygon).asReadOnlyBuffer());
    int count = polygon.length / 2;
    assertEquals(count, triangulation.getVertexCount());
    assertEquals(clockwise, triangulation.hasClockwiseVertices());
    assertEquals(polygon.length, triangulation.getVertexPositions().limit());

    // count - 2 triangles, each facing up (counter-clockwise seen from above), covering the
    // polygon's area exactly.
    ShortBuffer indices = triangulation.getIndices();
    // A simple polygon of n vertices splits into n - 2 triangles; for the square that is 2
    // triangles and 6 indices.
    assertEquals(3 * (count - 2), indices.limit());
    float area = 0;
    for (int i = 0; i < indices.limit(); i += 3) {
      float cross = cross(polygon, indices.get(i), indices.get(i + 1), indices.get(i + 2));
      // In (X, Z) with Z down, a negative cross means counter-clockwise seen from above, that is,
      // facing up.
      assertTrue("triangle " + i / 3 + " faces down", cross < 0);
      // Each cross is negative here, so subtracting half of it adds the triangle's positive area.
      area -= cross / 2;
    }
    // The absolute value is used because reversed input has a negative signed area; the square
    // gives 4 either way.
    assertEquals(Math.abs(signedArea(polygon)), area, 1e-5f);

    // Each edge direction is a unit vector leading out of the polygon.
    FloatBuffer directions = triangulation.getEdgeDirectionData();
    assertEquals(polygon.length, directions.limit());
    for (int i = 0; i < count; i++) {
      float dx = directions.get(2 * i);
      float dz = directions.get(2 * i + 1);
      // Each direction must have unit length, so (dx, dz) lies on the unit circle.
      assertEquals(1f, (float) Math.hypot(dx, dz), 1e-5f);
      // Moving the vertex 0.01 along its direction must land outside the polygon.
      assertFalse(
          "vertex " + i + " is pushed inwards",
          contains(polygon, polygon[2 * i] + 0.01f * dx, polygon[2 * i + 1] + 0.01f * dz));
    }
  }

  /**
   * The Z-free cross product of (b - a) and (c - a) over (X, Z) pairs, which is twice the
   * triangle's signed area.
   */
  private static float cross(float[] p, int a, int b, int c) {
    return (p[2 * b] - p[2 * a]) * (p[2 * c + 1] - p[2 * a + 1])
        - (p[2 * b + 1] - p[2 * a + 1]) * (p[2 * c] - p[2 * a]);
  }

  /**
   * Shoelace sum. For SQUARE_CLOCKWISE each of the four terms is 2, so the sum is 8 and the area
   * 4.
   */
  private static float signedArea(float[] p) {
    float sum = 0;
    for (int i = 0; i < p.length; i += 2) {
      int j = (i + 2) % p.length;
      sum += p[i] * p[j + 1] - p[j] * p[i + 1];
    }
    return sum / 2;
  }

  private static boolean contains(float[] p, float x, float z) {
    boolean inside = false;
    // An even-odd test. j trails i, so (j, i) walks every edge including the closing one, and each
    // crossing of the line at z to the right of x flips inside.
    for (int i = 0, j = p.length - 2; i < p.length; j = i, i += 2) {
      if ((p[i + 1] > z) != (p[j + 1] > z)
          && x < (p[j] - p[i]) * (z - p[i + 1]) / (p[j + 1] - p[i + 1]) + p[i]) {
        inside = !inside;
      }
    }
    return inside;
  }

  private static float[] reversed(float[] polygon) {
    float[] result = new float[polygon.length];
    // Reverses the vertex order while keeping each (x, z) pair intact: vertices a, b, c, d become
    // d, c, b, a.
    for (int i = 0; i < polygon.length; i += 2) {
      result[polygon.length - 2 - i] = polygon[i];
      result[polygon.length - 1 - i] = polygon[i + 1];
    }
    return result;
  }
}
