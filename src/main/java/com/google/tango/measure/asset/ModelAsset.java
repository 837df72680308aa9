/*
 * Maps each model constant to its file path, e.g. TAPE becomes models/tape.g3db.
 */
package com.google.tango.measure.asset;

import java.util.Locale;

/** Wrapper for asset path strings. */
public enum ModelAsset {
  HANDLE,
  HEIGHT_STAND,
  TAPE;

  final String path = buildPath(name().toLowerCase(Locale.ROOT));

  private static String buildPath(String path) {
    return "models/" + path + ".g3db";
  }
}
