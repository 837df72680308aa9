// Stand-in for ARCore's UnavailableSdkTooOldException (the real SDK runs only on a phone): checked, as in ARCore.
package com.google.ar.core.exceptions;

public class UnavailableSdkTooOldException extends Exception {
  public UnavailableSdkTooOldException(String message) {
    super(message);
  }
}
