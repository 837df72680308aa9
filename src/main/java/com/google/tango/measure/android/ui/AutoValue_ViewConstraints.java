/*
 * Immutable snapshot of a view's positioning: its ID, width and height, two bias floats and an
 * immutable list of ViewConnection entries. Equality and hashing cover all six fields, and the
 * connections list takes part through its own equals and hashCode.
 */
package com.google.tango.measure.android.ui;

import com.google.common.collect.ImmutableList;

final class AutoValue_ViewConstraints extends ViewConstraints {

  private final int viewId;
  private final int width;
  private final int height;
  private final float horizontalBias;
  private final float verticalBias;
  private final ImmutableList<ViewConnection> connections;

  AutoValue_ViewConstraints(
      int viewId,
      int width,
      int height,
      float horizontalBias,
      float verticalBias,
      ImmutableList<ViewConnection> connections) {
    this.viewId = viewId;
    this.width = width;
    this.height = height;
    this.horizontalBias = horizontalBias;
    this.verticalBias = verticalBias;
    // Null is refused up front so that toString, equals and hashCode can use connections without
    // null checks.
    if (connections == null) {
      throw new NullPointerException("Null connections");
    }
    this.connections = connections;
  }

  @Override
  int getViewId() {
    return viewId;
  }

  @Override
  int getWidth() {
    return width;
  }

  @Override
  int getHeight() {
    return height;
  }

  @Override
  float getHorizontalBias() {
    return horizontalBias;
  }

  @Override
  float getVerticalBias() {
    return verticalBias;
  }

  @Override
  ImmutableList<ViewConnection> getConnections() {
    return connections;
  }

  @Override
  public String toString() {
    return "ViewConstraints{"
        + "viewId=" + viewId + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "horizontalBias=" + horizontalBias + ", "
        + "verticalBias=" + verticalBias + ", "
        + "connections=" + connections
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewConstraints) {
      ViewConstraints that = (ViewConstraints) o;
      // The biases are compared by floatToIntBits instead of ==, so two NaN biases count as equal
      // while 0.0f and -0.0f do not, matching how hashCode mixes them.
      return (this.viewId == that.getViewId())
           && (this.width == that.getWidth())
           && (this.height == that.getHeight())
           && (Float.floatToIntBits(this.horizontalBias) == Float.floatToIntBits(that.getHorizontalBias()))
           && (Float.floatToIntBits(this.verticalBias) == Float.floatToIntBits(that.getVerticalBias()))
           && (this.connections.equals(that.getConnections()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= viewId;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(horizontalBias);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(verticalBias);
    h$ *= 1000003;
    // A List hash depends on element order, so the same connections in a different order hash
    // differently, consistent with List equality.
    h$ ^= connections.hashCode();
    return h$;
  }

}
