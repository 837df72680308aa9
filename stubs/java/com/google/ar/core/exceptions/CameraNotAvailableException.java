// Stand-in for ARCore's CameraNotAvailableException (the real SDK runs only on a phone): checked, as in ARCore.
package com.google.ar.core.exceptions;

public class CameraNotAvailableException extends Exception {
  public CameraNotAvailableException(String message) {
    super(message);
  }
}
