/*
 * Drives a set of Spring objects from frame callbacks, and each frame advances every active spring
 * by the elapsed time. isActiveMap and numActive track which springs still move. A spring that
 * rests is marked inactive, and one that reports activation is marked active again and triggers
 * scheduling. Frames are posted only between start() and stop(), and only while numActive is above
 * zero.
 */
package com.google.android.libraries.material.animation;

import android.support.v4.util.SimpleArrayMap;

import java.util.concurrent.CopyOnWriteArrayList;

public class SpringAnimator {

  private static final boolean DEBUG = false;

  private final Spring.SpringListener listener = new SpringListenerAdapter() {
    @Override
    public void onActivated(Spring spring) {
      // An already active spring is not counted twice, which keeps numActive equal to the number
      // of true entries.
      if (isActiveMap.get(spring)) {
        return;
      }
      isActiveMap.put(spring, true);
      numActive++;
      maybeSchedule();
    }
  };

  private final ChoreographerCompat.FrameCallback frameCallback = new ChoreographerCompat.FrameCallback() {
    private static final long NANOS_PER_MS = 1000000;

    @Override
    public void doFrame(long frameTimeNanos) {
      onFrame(frameTimeNanos / NANOS_PER_MS);
    }
  };

  private final CopyOnWriteArrayList<Spring> springs;
  private final SimpleArrayMap<Spring, Boolean> isActiveMap;

  private long lastTime;
  private boolean isStarted;
  private boolean isScheduled;
  private int numActive;

  /**
   * The largest step, in seconds, that a spring receives in one frame.
   */
  private static final double MAX_SIMULATION_TIME_SECS = 0.064;

  public SpringAnimator(Spring... springs) {
    this.springs = new CopyOnWriteArrayList<>(springs);
    this.isActiveMap = new SimpleArrayMap<>(springs.length);
    // Every spring starts active, so the first frame after start() advances them all.
    this.numActive = springs.length;
    for (int i = 0; i < springs.length; i++) {
      springs[i].addListener(listener);
      isActiveMap.put(springs[i], true);
    }
  }

  public SpringAnimator addSpring(Spring spring) {
    springs.add(spring);
    isActiveMap.put(spring, true);
    spring.addListener(listener);
    numActive++;
    return this;
  }

  public SpringAnimator removeSpring(Spring spring) {
    spring.removeListener(listener);
    if (springs.remove(spring)) {
      boolean isActive = isActiveMap.remove(spring);
      if (isActive) {
        numActive--;
      }
    }
    return this;
  }

  public boolean isIdle() {
    return numActive == 0;
  }

  public void start() {
    if (isStarted) {
      return;
    }
    isStarted = true;
    // -1 marks that there is no earlier frame, so the first onFrame uses a zero delta.
    lastTime = -1L;
    maybeSchedule();
  }

  public void stop() {
    if (!isStarted) {
      return;
    }
    unschedule();
    isStarted = false;
  }

  private ChoreographerCompat getChoreographer() {
    return ChoreographerCompat.getInstance();
  }

  private void maybeSchedule() {
    if (isScheduled || !isStarted || numActive == 0) {
      return;
    }
    isScheduled = true;
    getChoreographer().postFrameCallback(frameCallback);
  }

  private void unschedule() {
    if (isScheduled) {
      isScheduled = false;
      getChoreographer().removeFrameCallback(frameCallback);
    }
  }

  private void onFrame(long currentTimeMs) {
    // Cleared first because the posted callback has now run; maybeSchedule at the end posts the
    // next one.
    isScheduled = false;
    if (lastTime == -1) {
      lastTime = currentTimeMs;
    }

    // Convert ms to seconds
    double deltaTime = (currentTimeMs - lastTime) / 1000.0;

    lastTime = currentTimeMs;

    if (numActive == 0) {
      return;
    }

    // This delta time from ChoreographerCompat can be very large if the app has lost focus,
    // like when a dialog opens and closes, etc. In that case we cap the time step.
    if (deltaTime > MAX_SIMULATION_TIME_SECS) {
      // For example, a 500 ms gap yields 0.064 s, so the springs move as if one short frame had
      // passed.
      deltaTime = MAX_SIMULATION_TIME_SECS;
    }

    for (Spring spring : springs) {
      Boolean isSpringActive = isActiveMap.get(spring);
      // A false result from advanceBy means the spring came to rest, so it is marked inactive
      // until its listener reactivates it.
      if (isSpringActive != null && isSpringActive && !spring.advanceBy(deltaTime)) {
        isActiveMap.put(spring, false);
        numActive--;
      }
    }

    // Reposts only while the animator is started and some spring is still active.
    maybeSchedule();
  }
}
