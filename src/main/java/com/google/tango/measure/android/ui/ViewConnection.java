package com.google.tango.measure.android.ui;

import static android.support.constraint.ConstraintSet.BOTTOM;
import static android.support.constraint.ConstraintSet.END;
import static android.support.constraint.ConstraintSet.LEFT;
import static android.support.constraint.ConstraintSet.RIGHT;
import static android.support.constraint.ConstraintSet.START;
import static android.support.constraint.ConstraintSet.TOP;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

/**
 * Defines a connection from one ConstraintLayout (CL) edge to another.
 *
 * <p>The source side belongs to the connected View and the destination side to the anchor View,
 * so the semantics are asymmetric and the order is important.
 */
@AutoValue
abstract class ViewConnection {

  /** Extracts CL connections from a LayoutParams instance. */
  static ImmutableList<ViewConnection> collectConnections(ConstraintLayout.LayoutParams params) {
    // Connections are added in a fixed order: left, right, top, bottom, start, end.
    // ViewConstraints equality depends on this order, and it is the order in which connections are
    // applied.
    ImmutableList.Builder<ViewConnection> connections = new ImmutableList.Builder<>();
    // Both left connections share leftMargin, so a View with leftToLeft and leftToRight set yields
    // two entries with the same margin. The other edges work the same way.
    addConnection(connections, params.leftToLeft, LEFT, LEFT, params.leftMargin);
    addConnection(connections, params.leftToRight, LEFT, RIGHT, params.leftMargin);
    addConnection(connections, params.rightToRight, RIGHT, RIGHT, params.rightMargin);
    addConnection(connections, params.rightToLeft, RIGHT, LEFT, params.rightMargin);
    addConnection(connections, params.topToTop, TOP, TOP, params.topMargin);
    addConnection(connections, params.topToBottom, TOP, BOTTOM, params.topMargin);
    addConnection(connections, params.bottomToBottom, BOTTOM, BOTTOM, params.bottomMargin);
    addConnection(connections, params.bottomToTop, BOTTOM, TOP, params.bottomMargin);
    addConnection(connections, params.startToStart, START, START, params.getMarginStart());
    addConnection(connections, params.startToEnd, START, END, params.getMarginStart());
    addConnection(connections, params.endToEnd, END, END, params.getMarginEnd());
    addConnection(connections, params.endToStart, END, START, params.getMarginEnd());
    return connections.build();
  }

  /**
   * Adds one connection from the View's fromSide to the anchor's toSide, or nothing when the edge
   * has no anchor.
   */
  private static void addConnection(
      ImmutableList.Builder<ViewConnection> connections,
      int anchorId,
      int fromSide,
      int toSide,
      int margin) {
    // UNSET marks an edge with no anchor, so such edges are skipped. A View with no constraints
    // yields an empty list.
    if (anchorId != ConstraintSet.UNSET) {
      connections.add(new AutoValue_ViewConnection(anchorId, fromSide, toSide, margin));
    }
  }

  /** ID of the anchor View. */
  abstract int getAnchorId();

  /** One of LEFT, RIGHT, TOP, BOTTOM, START, or END. */
  abstract int getSide();

  /** One of LEFT, RIGHT, TOP, BOTTOM, START, or END. */
  abstract int getAnchorSide();

  /** Margin distance to apply. */
  abstract int getMargin();
}
