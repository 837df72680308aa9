package com.google.tango.measure.arcore;

import com.google.ar.core.Session;
import com.google.auto.value.AutoValue;
import com.google.common.base.Optional;
import com.google.tango.measure.ar.ArSession;

/**
 * Signals status changes of an ArCore session.
 * Session status can be paused, resumed, or failed.
 */
@AutoValue
abstract class SessionStatus implements ArSession.Status {

  /**
   * Has no session and no error. Calling resume() or pause() on this status throws.
   */
  static SessionStatus uninitialized() {
    return new AutoValue_SessionStatus(false, Optional.absent(), Optional.absent());
  }

  static SessionStatus paused(Session session) {
    return new AutoValue_SessionStatus(false, Optional.absent(), Optional.of(session));
  }

  /**
   * Dropping the session means a failed status cannot be resumed or paused again.
   */
  static SessionStatus failed(Exception error) {
    return new AutoValue_SessionStatus(false, Optional.of(error), Optional.absent());
  }

  /**
   * Resume the {@code ArCore} session. This session must have been previously paused
   * and have no existing errors.
   */
  SessionStatus resume() {
    Optional<Session> session = session();
    // Resuming requires a session that is currently paused.
    if (!session.isPresent() || isResumed()) {
      throw new IllegalStateException("can only resume when paused with no errors");
    }

    try {
      session.get().resume();
      return new AutoValue_SessionStatus(true, Optional.absent(), session);
    } catch (Exception error) {
      return failed(error);
    }
  }

  /**
   * Pause the {@code ArCore} session. This session must have been previously resumed
   * and have no existing errors.
   */
  SessionStatus pause() {
    Optional<Session> session = session();
    // Pausing requires a session that is currently resumed.
    if (!session.isPresent() || !isResumed()) {
      throw new IllegalStateException("can only pause when session is resumed");
    }

    try {
      session.get().pause();
      return new AutoValue_SessionStatus(false, Optional.absent(), session);
    } catch (Exception error) {
      return failed(error);
    }
  }

  abstract Optional<Session> session();
}
