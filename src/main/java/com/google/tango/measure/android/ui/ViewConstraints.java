package com.google.tango.measure.android.ui;

import static android.support.constraint.ConstraintSet.BOTTOM;
import static android.support.constraint.ConstraintSet.END;
import static android.support.constraint.ConstraintSet.LEFT;
import static android.support.constraint.ConstraintSet.RIGHT;
import static android.support.constraint.ConstraintSet.START;
import static android.support.constraint.ConstraintSet.TOP;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.tango.measure.state.UiOrientation;

/**
 * Collects scalar values relevant to view positioning.
 *
 * <p>Uses the ConstraintLayout LayoutParams to collect the size and bias properties of a View.
 * Connection and margin information is captured using a list of ViewConnection. Together, these
 * properties allow the view to be positioned again for a given UI orientation.
 */
@AutoValue
public abstract class ViewConstraints {

  /** Extracts positioning information from a constrained View instance. */
  public static ViewConstraints from(View view) {
    // instanceof is false for null, so a View without layout params is rejected with the same
    // IllegalArgumentException.
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (!(params instanceof ConstraintLayout.LayoutParams)) {
      throw new IllegalArgumentException("View must be a ConstraintLayout child");
    }
    ConstraintLayout.LayoutParams sup = (ConstraintLayout.LayoutParams) params;
    // Takes a snapshot of primitives and an immutable list. Later changes to the View's params are
    // not reflected.
    return new AutoValue_ViewConstraints(
        view.getId(),
        sup.width,
        sup.height,
        sup.horizontalBias,
        sup.verticalBias,
        ViewConnection.collectConnections(sup));
  }

  /** The actual view ID that corresponds to these constraints, used to connect. */
  abstract int getViewId();

  /** Width, using ConstraintLayout sizing rules. */
  abstract int getWidth();

  /** Height, using ConstraintLayout sizing rules. */
  abstract int getHeight();

  /** Horizontal centering bias, relevant when constraining both sides. */
  abstract float getHorizontalBias();

  /** Vertical centering bias, relevant when constraining both sides. */
  abstract float getVerticalBias();

  /** List of connections imposed on the view. */
  abstract ImmutableList<ViewConnection> getConnections();

  /**
   * Applies these dimensions and bindings to a {@link ConstraintSet} instance.
   *
   * @param set constraint layout settings to mutate
   * @param orientation orientation to use for calculating sides, sizes and bias values
   */
  public void applyWithOrientation(ConstraintSet set, UiOrientation orientation) {
    // Clears all six sides first. Otherwise edges from an earlier orientation would survive, for
    // example a portrait LEFT left in place next to its landscape BOTTOM.
    int viewId = getViewId();
    set.clear(viewId, LEFT);
    set.clear(viewId, RIGHT);
    set.clear(viewId, TOP);
    set.clear(viewId, BOTTOM);
    set.clear(viewId, START);
    set.clear(viewId, END);
    // Stored sides are treated as portrait sides and remapped on both ends for the target
    // orientation.
    for (ViewConnection connection : getConnections()) {
      set.connect(
          viewId,
          orientedSide(connection.getSide(), orientation),
          connection.getAnchorId(),
          orientedSide(connection.getAnchorSide(), orientation),
          connection.getMargin());
    }
    // Both landscapes swap width and height and flip one bias axis. Example: horizontal 0.2 and
    // vertical 0.7 give horizontal 0.7 and vertical 0.8 in LANDSCAPE, and horizontal 0.3 and
    // vertical 0.2 in REVERSE_LANDSCAPE.
    if (orientation == UiOrientation.PORTRAIT) {
      set.constrainWidth(viewId, getWidth());
      set.constrainHeight(viewId, getHeight());
      set.setHorizontalBias(viewId, getHorizontalBias());
      set.setVerticalBias(viewId, getVerticalBias());
    } else if (orientation == UiOrientation.REVERSE_LANDSCAPE) {
      set.constrainWidth(viewId, getHeight());
      set.constrainHeight(viewId, getWidth());
      set.setHorizontalBias(viewId, 1.0f - getVerticalBias());
      set.setVerticalBias(viewId, getHorizontalBias());
    } else if (orientation == UiOrientation.LANDSCAPE) {
      set.constrainWidth(viewId, getHeight());
      set.constrainHeight(viewId, getWidth());
      set.setHorizontalBias(viewId, getVerticalBias());
      set.setVerticalBias(viewId, 1.0f - getHorizontalBias());
    }
  }

  /**
   * Returns the side that a portrait side occupies in the given orientation.
   */
  private static int orientedSide(int side, UiOrientation orientation) {
    switch (orientation) {
      case PORTRAIT:
        return side;
      case LANDSCAPE:
        return landscapeSide(side);
      case REVERSE_LANDSCAPE:
        return reverseLandscapeSide(side);
    }
    // Reached only if UiOrientation gains a value that the switch does not handle.
    throw new AssertionError("Unhandled enum case: " + orientation);
  }

  // Maps a portrait side to the side it takes in landscape.
  private static int landscapeSide(int side) {
    // LEFT and START both become BOTTOM, and RIGHT and END both become TOP, so the start/end
    // distinction is lost in landscape. Any other side is returned unchanged.
    switch (side) {
      case LEFT:
        return BOTTOM;
      case RIGHT:
        return TOP;
      case TOP:
        return START;
      case BOTTOM:
        return END;
      case START:
        return BOTTOM;
      case END:
        return TOP;
    }
    return side;
  }

  // Maps a portrait side to the side it takes in reverse landscape.
  private static int reverseLandscapeSide(int side) {
    // Mirror of landscapeSide: LEFT and START become TOP, RIGHT and END become BOTTOM, TOP becomes
    // END, and BOTTOM becomes START.
    switch (side) {
      case LEFT:
        return TOP;
      case RIGHT:
        return BOTTOM;
      case TOP:
        return END;
      case BOTTOM:
        return START;
      case START:
        return TOP;
      case END:
        return BOTTOM;
    }
    return side;
  }
}
