// Stand-in for ARCore's NotTrackingException (the real SDK runs only on a phone): unchecked, as in ARCore.
package com.google.ar.core.exceptions;

public class NotTrackingException extends IllegalStateException {
  public NotTrackingException() {}
}
