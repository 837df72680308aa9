package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.google.common.base.Optional;

/** Base class for objects capable of receiving gestures. */
abstract class Gesturable {
  /**
   * Tests whether the given ray hits this gesturable.
   *
   * @param pickRay In world coordinates.
   */
  abstract HitResult hitTest(Ray pickRay);

  /**
   * Tests whether the given screen pixel intersects this gesturable and returns the pixel and depth
   * of the hit test.
   *
   * @param xPixel The X pixel of the hit test.
   * @param yPixel The Y pixel of the hit test.
   * @param pixelThreshold In pixels: everything within this radius will be considered a hit test.
   * @param camera The camera that defines the pick ray.
   * @return If the specified pixels came close enough to the gesturable, then this is the closest
   *   hit point in the screen's coordinate system, otherwise it's absent.
   */
  abstract Optional<Vector3> reverseHitTest(
      float xPixel, float yPixel, float pixelThreshold, Camera camera);

  /**
   * Continue adjustments.  Returns true only if the gesturable is moving during this pan event.
   * Any object that returns true from this notification must continue to receive pan messages until
   * {@link #panStop()} is called.
   */
  boolean pan(Ray eventPickRay) {
    // By default the gesturable never moves, so GestureHandler drops it as receiver on its first
    // pan and it gets no pan stop.
    return false;
  }

  /** End adjustments. */
  boolean panStop() {
    // By default a pan stop is reported as unhandled.
    return false;
  }

  /** Sent on a tap gesture. Returns true if the tap was handled. */
  boolean tap() {
    // By default a tap is left unhandled.
    return false;
  }
}
