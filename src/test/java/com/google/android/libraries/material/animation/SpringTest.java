/*
 * Checks that two identical springs with overshoot clamping, given velocities of +1 and -1, reach
 * mirror-image values after one 0.016 step.
 */
package com.google.android.libraries.material.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The spring's motion with overshoot clamping. */
public class SpringTest {
  @Test
  public void clampedSpringAtItsEndMovesAlikeWhenPushedEitherWay() {
    Spring up = new Spring(200, 10).enableOvershootClamping(true).setVelocity(1);
    Spring down = new Spring(200, 10).enableOvershootClamping(true).setVelocity(-1);

    up.advanceBy(0.016);
    down.advanceBy(0.016);

    // The upward push must move the value above zero, which fixes the sign of the mirror check
    // below.
    assertTrue(up.getValue() > 0);
    assertEquals(-up.getValue(), down.getValue(), 1e-9);
  }
}
