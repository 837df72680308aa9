// Stand-in for ARCore's SessionPausedException (the real SDK runs only on a phone): unchecked, as in ARCore.
package com.google.ar.core.exceptions;

public class SessionPausedException extends IllegalStateException {
  public SessionPausedException() {}
}
