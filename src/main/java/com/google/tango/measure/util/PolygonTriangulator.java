package com.google.tango.measure.util;

import com.google.auto.value.AutoValue;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.inject.Inject;

/**
 * Triangulates a simple polygon, convex or not, given as (X Z) pairs in a plane's local frame, by
 * ear clipping.
 *
 * <p>Seen from the plane's normal (+Y), X points right and Z points down, so a polygon whose
 * signed area in (X, Z) is positive runs clockwise. The triangles are wound counter-clockwise as
 * seen from the normal, the front face of an upward plane, whatever the input's winding.
 */
public class PolygonTriangulator {

  @Inject
  public PolygonTriangulator() {}

  /**
   * Triangulates the pairs from the buffer's position to its limit; the buffer itself is not
   * moved.
   */
  public Triangulation computeTriangles(FloatBuffer polygonData) {
    int start = polygonData.position();
    int count = polygonData.remaining() / 2;
    float[] xs = new float[count];
    float[] zs = new float[count];
    FloatBuffer positions = FloatBuffer.allocate(2 * count);
    for (int i = 0; i < count; i++) {
      xs[i] = polygonData.get(start + 2 * i);
      zs[i] = polygonData.get(start + 2 * i + 1);
      positions.put(xs[i]).put(zs[i]);
    }
    ((Buffer) positions).flip();

    float doubleArea = 0;
    for (int i = 0; i < count; i++) {
      int next = (i + 1) % count;
      doubleArea += xs[i] * zs[next] - xs[next] * zs[i];
    }
    boolean clockwise = doubleArea > 0;
    return Triangulation.create(
        count,
        clockwise,
        positions,
        triangulate(xs, zs, clockwise ? 1 : -1),
        edgeDirections(xs, zs, clockwise ? 1 : -1));
  }

  /** Clips ears until one triangle is left; {@code winding} is the sign of the polygon's area. */
  private static ShortBuffer triangulate(float[] xs, float[] zs, int winding) {
    int count = xs.length;
    ShortBuffer indices = ShortBuffer.allocate(3 * Math.max(count - 2, 0));
    int[] remaining = new int[count];
    for (int i = 0; i < count; i++) {
      remaining[i] = i;
    }
    int i = 0;
    int misses = 0;
    while (count > 3) {
      int prev = remaining[(i + count - 1) % count];
      int vertex = remaining[i];
      int next = remaining[(i + 1) % count];
      // A polygon with no ear left (collinear or self-touching points) gets a clip anyway, so
      // the loop always ends.
      if (isEar(xs, zs, winding, remaining, count, prev, vertex, next) || misses > count) {
        putTriangle(indices, winding, prev, vertex, next);
        System.arraycopy(remaining, i + 1, remaining, i, count - i - 1);
        count--;
        misses = 0;
        i = i % count;
      } else {
        i = (i + 1) % count;
        misses++;
      }
    }
    if (count == 3) {
      putTriangle(indices, winding, remaining[0], remaining[1], remaining[2]);
    }
    ((Buffer) indices).flip();
    return indices;
  }

  private static boolean isEar(
      float[] xs, float[] zs, int winding, int[] remaining, int count, int a, int b, int c) {
    if (cross(xs, zs, a, b, c) * winding <= 0) {
      // Reflex or collinear corner.
      return false;
    }
    for (int j = 0; j < count; j++) {
      int p = remaining[j];
      if (p != a && p != b && p != c
          && cross(xs, zs, a, b, p) * winding >= 0
          && cross(xs, zs, b, c, p) * winding >= 0
          && cross(xs, zs, c, a, p) * winding >= 0) {
        return false;
      }
    }
    return true;
  }

  /** Twice the signed area of the triangle (a, b, c) in (X, Z). */
  private static float cross(float[] xs, float[] zs, int a, int b, int c) {
    return (xs[b] - xs[a]) * (zs[c] - zs[a]) - (zs[b] - zs[a]) * (xs[c] - xs[a]);
  }

  private static void putTriangle(ShortBuffer indices, int winding, int a, int b, int c) {
    // A triangle in the polygon's order has the polygon's winding; a clockwise one is flipped.
    indices.put((short) a);
    indices.put((short) (winding > 0 ? c : b));
    indices.put((short) (winding > 0 ? b : c));
  }

  /**
   * For each vertex, the unit direction away from the polygon that bisects the outward normals of
   * its two edges.
   */
  private static FloatBuffer edgeDirections(float[] xs, float[] zs, int winding) {
    int count = xs.length;
    FloatBuffer directions = FloatBuffer.allocate(2 * count);
    for (int i = 0; i < count; i++) {
      int prev = (i + count - 1) % count;
      int next = (i + 1) % count;
      float[] before = outwardNormal(xs[i] - xs[prev], zs[i] - zs[prev], winding);
      float[] after = outwardNormal(xs[next] - xs[i], zs[next] - zs[i], winding);
      float dx = before[0] + after[0];
      float dz = before[1] + after[1];
      float length = (float) Math.sqrt(dx * dx + dz * dz);
      if (length > 1e-6f) {
        directions.put(dx / length).put(dz / length);
      } else {
        // The two edges fold back onto each other: push along the first edge's normal.
        directions.put(before[0]).put(before[1]);
      }
    }
    ((Buffer) directions).flip();
    return directions;
  }

  private static float[] outwardNormal(float dx, float dz, int winding) {
    float length = (float) Math.sqrt(dx * dx + dz * dz);
    if (length == 0) {
      return new float[] {0, 0};
    }
    // The inside lies left of each edge for a positive area and right of it otherwise.
    return new float[] {winding * dz / length, -winding * dx / length};
  }

  /** The triangulated polygon, with the data that builds its fill and its perimeter band. */
  @AutoValue
  public abstract static class Triangulation {

    static Triangulation create(
        int vertexCount,
        boolean clockwiseVertices,
        FloatBuffer vertexPositions,
        ShortBuffer indices,
        FloatBuffer edgeDirectionData) {
      return new AutoValue_PolygonTriangulator_Triangulation(
          vertexCount, clockwiseVertices, vertexPositions, indices, edgeDirectionData);
    }

    /** Number of polygon vertices. */
    public abstract int getVertexCount();

    /** Whether the polygon runs clockwise seen from the plane's normal. */
    public abstract boolean hasClockwiseVertices();

    /** The polygon's (X Z) pairs, in their input order. */
    public abstract FloatBuffer getVertexPositions();

    /** Triangle indices into the vertices, three per triangle. */
    public abstract ShortBuffer getIndices();

    /** One (X Z) direction per vertex, along which the perimeter band is built. */
    public abstract FloatBuffer getEdgeDirectionData();
  }
}
