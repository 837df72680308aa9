package com.google.android.libraries.material.animation;

import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Implementation detail:
 *
 * Spring physics are implemented using RK4 with small fixed time steps. The reported values are
 * interpolated between the last two steps according to the time left over after stepping.
 */

/** Damped spring motion built with Runge-Kutta 4 (RK4). */
public class Spring {

  /**
   * Each solver step is 1 ms. advanceBy runs about seconds / 0.001 RK4 steps and carries the
   * remainder in solverTime, e.g. 0.0165 s gives 16 steps with about 0.0005 s left over.
   */
  private static final double SOLVER_TIME_STEP_SEC = 0.001;
  // Variables related to the resting state of the spring. When a spring is at rest, it means that
  // the value (currentPosition) and the velocity of the spring should not change anymore, unless
  // its status is changed by external code (i.e. via calling setEndValue or setVelocity).
  private boolean wasAtRest = true;
  /**
   * The spring counts as at rest only when its speed and its distance to endValue are both at or
   * below these limits (see isAtRest).
   */
  private double maxRestingSpeed = 0.005;
  private double maxRestingDistance = 0.005;
  // Values relating to the current spring motion loop.
  private boolean clampOvershoot = false;
  /**
   * Copy-on-write so a listener can add or remove listeners during a callback without breaking the
   * loop that is notifying them.
   */
  private final CopyOnWriteArrayList<SpringListener> listeners;
  // Static values of the current spring.
  private double tension;
  private double friction;
  /**
   * Position when the motion last changed; the overshoot check takes its direction from startValue
   * versus endValue.
   */
  private double startValue;
  private double endValue;
  // Variables relating to the current spring motion loop.
  private double currentPosition;
  private double currentVelocity;
  private double previousPosition;
  private double previousVelocity;
  private double workPosition;
  // Time not yet consumed by the fixed-step solver.
  private double solverTime = 0.0;

  public Spring(double tension, double friction) {
    this.tension = tension;
    this.friction = friction;
    this.listeners = new CopyOnWriteArrayList<SpringListener>();
  }

  public Spring addListener(SpringListener listener) {
    listeners.add(listener);
    return this;
  }

  public Spring removeListener(SpringListener listener) {
    listeners.remove(listener);
    return this;
  }

  public Spring clearListeners() {
    listeners.clear();
    return this;
  }

  /**
   * Sets the maximum speed at which the spring should be considered to be at rest.
   *
   * @param maxSpeed the maximum speed in user defined units
   * @return the spring
   */
  public Spring setMaxRestingSpeed(double maxSpeed) {
    this.maxRestingSpeed = maxSpeed;
    return this;
  }

  /**
   * Sets the maximum distance from the end value at which the spring should be considered to be at
   * rest, assuming its speed is also lower than the maximum resting speed.
   *
   * @param maxDistance the maximum distance to the end value in user defined units
   * @return the spring
   */
  public Spring setMaxRestingDistance(double maxDistance) {
    this.maxRestingDistance = maxDistance;
    return this;
  }

  /**
   * Enables or disables overshoot clamping on the spring.
   *
   * @param clampOvershoot whether to clamp any overshoot
   * @return the spring
   */
  public Spring enableOvershootClamping(boolean clampOvershoot) {
    this.clampOvershoot = clampOvershoot;
    return this;
  }

  /**
   * Sets the current position this spring is at. The end value is left unchanged.
   *
   * @param position the new position in user defined units
   * @return the spring
   */
  public Spring setValue(double position) {
    // Equal values are a no-op. Otherwise listeners get onActivated and then onUpdate, but no
    // stepping happens until advanceBy.
    if (position != currentPosition) {
      currentPosition = position;
      startValue = currentPosition;
      for (SpringListener listener : listeners) {
        listener.onActivated(this);
        listener.onUpdate(this, position);
      }
    }
    return this;
  }

  /**
   * Gets the current value presented by the spring.
   *
   * @return the spring's current value in user defined units
   */
  public double getValue() {
    return currentPosition;
  }

  /**
   * Sets the end value used by the spring to calculate the force.
   *
   * @param endValue the new end value in user defined units
   * @return the spring
   */
  public Spring setEndValue(double endValue) {
    // Changing the target only reactivates the spring; the next advanceBy does the moving.
    if (endValue != this.endValue) {
      this.endValue = endValue;
      startValue = currentPosition;
      for (SpringListener listener : listeners) {
        listener.onActivated(this);
      }
    }
    return this;
  }

  /**
   * Gets the current end value of the spring.
   *
   * @return the spring's current end value in user defined units
   */
  public double getEndValue() {
    return endValue;
  }

  /**
   * Sets the velocity the spring motion starts at.
   *
   * @param velocity the new velocity in user defined units/sec
   * @return the spring
   */
  public Spring setVelocity(double velocity) {
    // Like setEndValue, this rebases startValue so overshoot is judged from the current position.
    if (velocity != currentVelocity) {
      currentVelocity = velocity;
      startValue = currentPosition;
      for (SpringListener listener : listeners) {
        listener.onActivated(this);
      }
    }
    return this;
  }

  /**
   * Puts the spring at rest at its current position, which becomes its end value.
   *
   * @return the spring
   */
  public Spring putAtRest() {
    // wasAtRest is left unchanged, so a spring that was moving still gets one more advanceBy,
    // which reports onUpdate and onRest.
    endValue = workPosition = currentPosition;
    currentVelocity = 0.0;
    for (SpringListener listener : listeners) {
      listener.onRest(this);
    }
    return this;
  }

  public boolean isAtRest() {
    // With zero tension nothing pulls toward endValue, so only speed decides rest.
    return Math.abs(currentVelocity) <= maxRestingSpeed
        && (Math.abs(endValue - currentPosition) <= maxRestingDistance || tension == 0.0);
  }

  /**
   * Returns whether the spring is overshooting the end position.
   */
  private static boolean isOvershooting(double current, double tension, double start, double end) {
    // When start equals end, no position counts as overshooting. Zero or negative tension never
    // overshoots.
    return tension > 0 && ((start < end && current > end) || (start > end && current < end));
  }

  /**
   * Advances the state of the motion.
   *
   * @param seconds the amount of seconds that elapsed between the last call
   * @return true if the spring is not at rest, false otherwise
   */
  public boolean advanceBy(double seconds) {

    // Checked before stepping. If the spring is at rest now and was already reported at rest, the
    // call returns without touching listeners.
    boolean isAtRest = isAtRest();

    if (isAtRest && this.wasAtRest) {
      return false;
    }

    // Time accumulates across calls; less than 1 ms in total runs no step, only the interpolation
    // below.
    solverTime += seconds;

    // Local copies are written back once, after the loop.
    double position = this.currentPosition;
    double velocity = this.currentVelocity;
    double previousPosition = this.previousPosition;
    double previousVelocity = this.previousVelocity;

    double workPosition = this.workPosition;

    // Work with small time steps for the physics work (to avoid overshooting and calculation
    // errors), then interpolate towards the real average values.
    while (solverTime >= SOLVER_TIME_STEP_SEC) {
      solverTime -= SOLVER_TIME_STEP_SEC;

      previousPosition = position;
      previousVelocity = velocity;

      // Initial step
      double tempVelocity1 = velocity;
      // Hooke's law with linear damping: a = tension * (end - x) - friction * v.
      double tempAcc1 = (tension * (endValue - position)) - (friction * velocity);

      // Step 2
      double tempPosition2 = position + tempVelocity1 * SOLVER_TIME_STEP_SEC * 0.5;
      double tempVelocity2 = velocity + tempAcc1 * SOLVER_TIME_STEP_SEC * 0.5;
      double tempAcc2 = (tension * (endValue - tempPosition2)) - (friction * tempVelocity2);

      // Step 3
      double tempPosition3 = position + tempVelocity2 * SOLVER_TIME_STEP_SEC * 0.5;
      double tempVelocity3 = velocity + tempAcc2 * SOLVER_TIME_STEP_SEC * 0.5;
      double tempAcc3 = (tension * (endValue - tempPosition3)) - (friction * tempVelocity3);

      workPosition = position + tempVelocity3 * SOLVER_TIME_STEP_SEC;

      // Final step
      double tempVelocity4 = velocity + tempAcc3 * SOLVER_TIME_STEP_SEC;
      double tempAcc4 = (tension * (endValue - workPosition)) - (friction * tempVelocity4);

      // RK4 combines the four slopes with weights 1, 2, 2, 1, divided by 6.
      double tempPosition = (tempVelocity1 + (tempVelocity2 + tempVelocity3) * 2 + tempVelocity4) / 6.0;
      double tempVelocity = (tempAcc1 + (tempAcc2 + tempAcc3) * 2 + tempAcc4) / 6.0;

      position += tempPosition * SOLVER_TIME_STEP_SEC;
      velocity += tempVelocity * SOLVER_TIME_STEP_SEC;

      // Stop stepping once the spring overshoots, if clamping is enabled.
      boolean isOvershooting = clampOvershoot && isOvershooting(position, tension, startValue, endValue);
      if (isOvershooting) {
        // Clearing solverTime ends the loop after this step and skips interpolation.
        solverTime = 0;
      }
    }

    this.workPosition = workPosition;
    this.currentPosition = position;
    this.currentVelocity = velocity;
    this.previousPosition = previousPosition;
    this.previousVelocity = previousVelocity;

    // Interpolate between the last two solver steps, weighted by the leftover solver time
    // relative to the fixed time step.
    if (solverTime > 0.0) {
      double interpolation = solverTime / SOLVER_TIME_STEP_SEC;
      // The leftover fraction weights the newest step, e.g. 0.0005 s left gives 0.5, halfway
      // between the last two steps.
      currentPosition = (currentPosition * interpolation) + (previousPosition * (1 - interpolation));
      currentVelocity = (currentVelocity * interpolation) + (previousVelocity * (1 - interpolation));
    }

    boolean isOvershooting = clampOvershoot && isOvershooting(currentPosition, tension, startValue, endValue);

    // Settle the spring once it overshoots (with clamping enabled) or comes to rest.
    if (isOvershooting || isAtRest()) {
      // Snaps to the target only with positive tension. Otherwise endValue moves to the current
      // position so the spring stays at rest there.
      if (tension > 0.0) {
        // Snap to the end value.
        startValue = endValue;
        currentPosition = startValue;
      } else {
        // Without tension the spring stays where it is.
        endValue = currentPosition;
        startValue = endValue;
      }
      currentVelocity = 0.0;
      solverTime = 0.0;
      isAtRest = true;
    }

    // True when the spring was at rest before this call, so onMovementStart fires only on the
    // first moving frame. If the spring also settles in this call, it gets onMovementStart and
    // onRest together.
    boolean isDirty = this.wasAtRest;
    this.wasAtRest = isAtRest;

    // For each listener the order is onMovementStart, onUpdate, onRest.
    for (SpringListener listener : listeners) {
      if (isDirty) {
        listener.onMovementStart(this);
      }
      listener.onUpdate(this, currentPosition);
      if (isAtRest) {
        listener.onRest(this);
      }
    }

    // Also false when the spring settled during this call.
    return !isAtRest;
  }

  public interface SpringListener {
    void onActivated(Spring spring);
    void onMovementStart(Spring spring);
    void onUpdate(Spring spring, double newPosition);
    void onRest(Spring spring);
  }
}
