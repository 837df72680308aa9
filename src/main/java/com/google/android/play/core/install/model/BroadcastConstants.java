/*
 * Holds the intent action string for install status broadcasts.
 */
package com.google.android.play.core.install.model;

public class BroadcastConstants {
  public static final String ACTION_INSTALL_STATUS =
      "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
}
