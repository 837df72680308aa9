package com.google.tango.measure.android.snackbar;

/**
 * dismiss has no effect unless the given snackbar is the one currently shown.
 */
public interface SnackbarController {
  /** Return a new snackbar option builder. */
  Snackbar.Builder<?> snackbarBuilder();

  /** Show a snackbar. */
  void show(Snackbar spec);

  /** Dismiss an already shown snackbar. */
  void dismiss(Snackbar spec);
}
