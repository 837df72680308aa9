package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Array;
import com.google.common.base.Optional;

/**
 * Gesture listener for libgdx's {@link GestureDetector} designed to dispatch to one or more {@link
 * Gesturable}'s.
 */
public class GestureHandler extends GestureDetector.GestureAdapter {

  /** How much the touch location is corrected to prevent fingers blocking interactions. */
  public static final float FINGER_CORRECTION_OFFSET = 80;

  /** How close do you need to be to a gesturable to create a hit. */
  private static final float REVERSE_HIT_TEST_RADIUS_IN_PIXELS = 320.0f;

  /**
   * Reused for every pick. The ray passed to Gesturable.pan is overwritten by the next update, so
   * receivers must not keep it.
   */
  private final Ray pickRay = new Ray();

  /** Camera for picking rays. */
  public Camera camera = null;

  /** @see {@link Gesturable} */
  public final Array<Gesturable> gesturables = new Array<>();

  /**
   * Chosen at touch down and held until a tap, a pan stop, or a pan that it declines.
   */
  private Gesturable receiver = null;
  // The difference between the screen space and the gesturable's projected center at touch down.
  private float xScreenOffset = 0;
  private float yScreenOffset = 0;

  /** Updates the pick ray, returns false if the camera is null. */
  private boolean updatePickRay(float x, float y) {
    if (camera == null) {
      return false;
    }
    pickRay.set(camera.getPickRay(x, y));
    return true;
  }

  @Override
  public boolean touchDown(float x, float y, int pointer, int button) {
    // Read once so that every reverse hit test in this touch uses the same camera.
    Camera controlCamera = camera;

    // Only the first pointer selects a receiver.
    if (pointer == 0 && controlCamera != null && updatePickRay(x, y)) {
      float minDistance = Float.POSITIVE_INFINITY;
      resetReceiver();
      for (Gesturable gesturable : gesturables) {
        Optional<Vector3> optionalHit =
            gesturable.reverseHitTest(x, y, REVERSE_HIT_TEST_RADIUS_IN_PIXELS, controlCamera);
        if (!optionalHit.isPresent()) {
          continue;
        }
        Vector3 hitPoint = optionalHit.get();
        float screenDistance = hitPoint.z;
        // Smallest depth wins; on equal depth the earlier gesturable keeps it.
        if (screenDistance < minDistance) {
          minDistance = screenDistance;
          receiver = gesturable;
          // Keeps the grab offset so pans track the gesturable, not the finger. A touch at x=500
          // on a handle projected at 480 gives 20, so a pan at 600 picks at 580.
          xScreenOffset = x - hitPoint.x;
          yScreenOffset = y - hitPoint.y;
        }
      }
      return receiver != null;
    }
    return false;
  }

  /** Tap the last gesturable that was being touched. */
  @Override
  public boolean tap(float x, float y, int count, int button) {
    Gesturable lastReceiver = receiver;
    if (lastReceiver != null) {
      // Cleared before the call, so each touch down yields at most one tap.
      resetReceiver();
      return lastReceiver.tap();
    }
    return false;
  }

  /** Pan the last gesturable to touch down. */
  @Override
  public boolean pan(float x, float y, float deltaX, float deltaY) {
    Gesturable lastReceiver = receiver;
    float adjustedX = x - xScreenOffset;
    float adjustedY = y - yScreenOffset;
    // With no camera the pan is ignored, but the receiver is kept.
    if (lastReceiver != null && updatePickRay(adjustedX, adjustedY)) {
      if (lastReceiver.pan(pickRay)) {
        return true;
      } else {
        // A receiver that declines a pan is dropped, so later pans and the pan stop reach nothing.
        resetReceiver();
      }
    }
    return false;
  }

  /** Send the stop message to the last gesturable to touch down. */
  @Override
  public boolean panStop(float x, float y, int pointer, int button) {
    Gesturable lastReceiver = receiver;
    if (lastReceiver == null) {
      return false;
    }
    resetReceiver();
    return lastReceiver.panStop();
  }

  private void resetReceiver() {
    receiver = null;
    xScreenOffset = 0;
    yScreenOffset = 0;
  }

  @Override
  public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1,
      Vector2 pointer2) {
    return false;
  }

  @Override
  public void pinchStop() {}
}
