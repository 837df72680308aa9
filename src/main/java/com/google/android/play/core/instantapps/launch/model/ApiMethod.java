package com.google.android.play.core.instantapps.launch.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The API methods available to clients of the Play Core Instant Apps Launch API.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ApiMethod {
  /**
   * These values equal the Stub transaction codes of the same names, 1 and 2.
   */
  int GET_LAUNCH_INFO = 1;
  int HINT_APP_LAUNCH = 2;
}
