// Stand-in for ARCore's UnavailableApkTooOldException (the real SDK runs only on a phone): checked, as in ARCore.
package com.google.ar.core.exceptions;

public class UnavailableApkTooOldException extends Exception {
  public UnavailableApkTooOldException(String message) {
    super(message);
  }
}
