/*
 * Hit-tests against a sphere whose centre is copied from an AR pose. hitTest takes a result from
 * the pool and hands it to the caller on a hit, or frees it on a miss. reverseHitTest projects the
 * centre onto the screen and compares its pixel distance to a touch point.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Pool;
import com.google.common.base.Optional;
import com.google.tango.measure.ar.ArPose;

/**
 * A spherical object which calculates whether a given ray crosses it.
 */
public class SphereGesturable extends Gesturable {
  /**
   * Updated in place by setPosition rather than replaced.
   */
  final Vector3 position = new Vector3();
  // Public to allow easy configuration. It is read on each hitTest().
  public float radius = 0.1f;
  private final Vector3 scratch = new Vector3();
  private final Vector2 screenCoords = new Vector2();
  private final Pool<HitResult> hitResultPool;

  SphereGesturable(Pool<HitResult> hitResultPool) {
    this.hitResultPool = hitResultPool;
  }

  @Override
  public HitResult hitTest(Ray ray) {
    HitResult hitResult = hitResultPool.obtain();
    if (Intersector.intersectRaySphere(ray, position, radius, hitResult.hitPosition)) {
      // On a hit, the pooled result belongs to the caller, who must free it.
      return hitResult;
    } else {
      hitResult.free();
      return null;
    }
  }

  @Override
  public Optional<Vector3> reverseHitTest(float x, float y, float radius, Camera camera) {
    // The centre is copied into the scratch vector so that project does not overwrite the sphere
    // position.
    Vector3 screenCoordsVector3 = camera.project(scratch.set(this.position));
    screenCoords.set(screenCoordsVector3.x, screenCoordsVector3.y);
    // Flips y because touch coordinates count down from the top of the screen.
    screenCoords.y = Gdx.graphics.getHeight() - screenCoords.y;
    float dst = this.screenCoords.dst(x, y);
    // The returned vector carries screen x, screen y and the pixel distance in z. For example,
    // centre (100,200) and touch (103,204) give a distance of 5, which is a hit only if the radius
    // argument is above 5. The radius argument shadows the world-space radius field.
    return dst < radius
        ? Optional.of(new Vector3(screenCoords.x, screenCoords.y, dst))
        : Optional.absent();
  }

  public void setPosition(ArPose pose) {
    pose.getTranslation(position);
  }
}
