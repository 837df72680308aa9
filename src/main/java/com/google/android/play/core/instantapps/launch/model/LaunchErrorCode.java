package com.google.android.play.core.instantapps.launch.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Possible error codes for the Play Core Instant Apps Launch API.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LaunchErrorCode {
  int NO_ERROR = 0;
  /**
   * Both error code sets use -1 for this, but their other negative codes differ.
   */
  int NO_DEFAULT_URL = -1;
  int RUNTIME_DISABLED = -2;
  int USER_PREFERS_BROWSER = -3;
  int APP_IN_HOLDBACK = -4;
  int INTERNAL_ERROR = -100;
}
