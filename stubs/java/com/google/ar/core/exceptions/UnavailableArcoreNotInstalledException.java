// Stand-in for ARCore's UnavailableArcoreNotInstalledException (the real SDK runs only on a phone): checked, as in ARCore.
package com.google.ar.core.exceptions;

public class UnavailableArcoreNotInstalledException extends Exception {
  public UnavailableArcoreNotInstalledException(String message) {
    super(message);
  }
}
