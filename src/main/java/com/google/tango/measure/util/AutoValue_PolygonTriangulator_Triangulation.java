/*
 * Immutable value holder for a polygon triangulation result: the constructor stores a vertex
 * count, a winding flag and three NIO buffers, rejecting any null buffer, and the accessors hand
 * back those same buffer references. Equality and hashing go field by field and accept any
 * implementation of the abstract Triangulation type, so two instances compare by what their
 * getters return.
 */
package com.google.tango.measure.util;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

final class AutoValue_PolygonTriangulator_Triangulation extends PolygonTriangulator.Triangulation {

  private final int getVertexCount;

  private final boolean hasClockwiseVertices;

  private final FloatBuffer getVertexPositions;

  private final ShortBuffer getIndices;

  private final FloatBuffer getEdgeDirectionData;

  AutoValue_PolygonTriangulator_Triangulation(
      int getVertexCount,
      boolean hasClockwiseVertices,
      FloatBuffer getVertexPositions,
      ShortBuffer getIndices,
      FloatBuffer getEdgeDirectionData) {
    this.getVertexCount = getVertexCount;
    this.hasClockwiseVertices = hasClockwiseVertices;
    // Only the buffer fields are checked, because the int and boolean fields cannot be null;
    // failing here lets equals and hashCode dereference the buffers without guards.
    if (getVertexPositions == null) {
      throw new NullPointerException("Null getVertexPositions");
    }
    this.getVertexPositions = getVertexPositions;
    if (getIndices == null) {
      throw new NullPointerException("Null getIndices");
    }
    this.getIndices = getIndices;
    if (getEdgeDirectionData == null) {
      throw new NullPointerException("Null getEdgeDirectionData");
    }
    this.getEdgeDirectionData = getEdgeDirectionData;
  }

  @Override
  public int getVertexCount() {
    return getVertexCount;
  }

  @Override
  public boolean hasClockwiseVertices() {
    return hasClockwiseVertices;
  }

  @Override
  public FloatBuffer getVertexPositions() {
    // Returns the stored buffer itself, so any read that advances its position is seen by every
    // other holder of this object.
    return getVertexPositions;
  }

  @Override
  public ShortBuffer getIndices() {
    return getIndices;
  }

  @Override
  public FloatBuffer getEdgeDirectionData() {
    return getEdgeDirectionData;
  }

  @Override
  public String toString() {
    return "Triangulation{"
         + "getVertexCount=" + getVertexCount + ", "
         + "hasClockwiseVertices=" + hasClockwiseVertices + ", "
         + "getVertexPositions=" + getVertexPositions + ", "
         + "getIndices=" + getIndices + ", "
         + "getEdgeDirectionData=" + getEdgeDirectionData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolygonTriangulator.Triangulation) {
      PolygonTriangulator.Triangulation that = (PolygonTriangulator.Triangulation) o;
      // NIO buffer equality compares only the remaining elements, so two triangulations with
      // identical data can compare unequal if their buffers sit at different positions.
      return (this.getVertexCount == that.getVertexCount())
           && (this.hasClockwiseVertices == that.hasClockwiseVertices())
           && (this.getVertexPositions.equals(that.getVertexPositions()))
           && (this.getIndices.equals(that.getIndices()))
           && (this.getEdgeDirectionData.equals(that.getEdgeDirectionData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing; 1231 and 1237 match
    // Boolean.hashCode for true and false. Buffer hash codes also depend on the remaining
    // elements, so moving a buffer's position changes this hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.getVertexCount;
    h$ *= 1000003;
    h$ ^= this.hasClockwiseVertices ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.getVertexPositions.hashCode();
    h$ *= 1000003;
    h$ ^= this.getIndices.hashCode();
    h$ *= 1000003;
    h$ ^= this.getEdgeDirectionData.hashCode();
    return h$;
  }

}
