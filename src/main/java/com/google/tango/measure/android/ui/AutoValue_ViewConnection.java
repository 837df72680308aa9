/*
 * Holds one immutable edge connection as four ints: the connected view's side, the anchor view ID,
 * the anchor's side and the margin. equals compares all four through the ViewConnection getters,
 * so any ViewConnection with the same values matches, and hashCode folds in the same four fields
 * so equal instances hash alike.
 */
package com.google.tango.measure.android.ui;

final class AutoValue_ViewConnection extends ViewConnection {

  private final int anchorId;
  private final int side;
  private final int anchorSide;
  private final int margin;

  AutoValue_ViewConnection(
      int anchorId,
      int side,
      int anchorSide,
      int margin) {
    this.anchorId = anchorId;
    this.side = side;
    this.anchorSide = anchorSide;
    this.margin = margin;
  }

  @Override
  int getAnchorId() {
    return anchorId;
  }

  @Override
  int getSide() {
    return side;
  }

  @Override
  int getAnchorSide() {
    return anchorSide;
  }

  @Override
  int getMargin() {
    return margin;
  }

  @Override
  public String toString() {
    return "ViewConnection{"
        + "anchorId=" + anchorId + ", "
        + "side=" + side + ", "
        + "anchorSide=" + anchorSide + ", "
        + "margin=" + margin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewConnection) {
      ViewConnection that = (ViewConnection) o;
      return (this.anchorId == that.getAnchorId())
           && (this.side == that.getSide())
           && (this.anchorSide == that.getAnchorSide())
           && (this.margin == that.getMargin());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, letting int overflow wrap;
    // because of this ordering, swapping the side and anchorSide values gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= anchorId;
    h$ *= 1000003;
    h$ ^= side;
    h$ *= 1000003;
    h$ ^= anchorSide;
    h$ *= 1000003;
    h$ ^= margin;
    return h$;
  }

}
