/*
 * Immutable value for one session state: whether it is resumed, an optional error and an optional
 * ARCore session. Both optionals must be non-null, with absent standing for a missing value;
 * equality compares all three fields, so the same session with a different resumed flag is a
 * different value.
 */
package com.google.tango.measure.arcore;

import com.google.ar.core.Session;
import com.google.common.base.Optional;

final class AutoValue_SessionStatus extends SessionStatus {

  private final boolean isResumed;

  private final Optional<Exception> error;

  private final Optional<Session> session;

  AutoValue_SessionStatus(
      boolean isResumed,
      Optional<Exception> error,
      Optional<Session> session) {
    this.isResumed = isResumed;
    // Missing values must be given as Optional.absent(), not null; null fails at construction.
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
    if (session == null) {
      throw new NullPointerException("Null session");
    }
    this.session = session;
  }

  @Override
  public boolean isResumed() {
    return isResumed;
  }

  @Override
  public Optional<Exception> error() {
    return error;
  }

  @Override
  Optional<Session> session() {
    return session;
  }

  @Override
  public String toString() {
    return "SessionStatus{"
        + "isResumed=" + isResumed + ", "
        + "error=" + error + ", "
        + "session=" + session
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionStatus) {
      SessionStatus that = (SessionStatus) o;
      return (this.isResumed == that.isResumed())
           && (this.error.equals(that.error()))
           && (this.session.equals(that.session()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
    h$ ^= isResumed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= error.hashCode();
    h$ *= 1000003;
    h$ ^= session.hashCode();
    return h$;
  }

}
