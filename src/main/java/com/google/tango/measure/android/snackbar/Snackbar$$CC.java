package com.google.tango.measure.android.snackbar;

public abstract class Snackbar$$CC {
  /**
   * Static form of Snackbar.hasAction. Keep both rules identical.
   */
  public static boolean hasAction(Snackbar snackbar) {
    return snackbar.getActionLabel() != null && snackbar.getOnAction() != null;
  }
}
