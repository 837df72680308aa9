package com.google.tango.measure.ar;

import io.reactivex.disposables.Disposable;

/**
 * Represents a GLES passthrough camera configuration.
 */
public interface ArPassthrough extends Disposable {

  /**
   * Renders the underlying AR camera image.
   */
  void renderArBackground(ArFrame frame);

}
