/*
 * Lists the results of the hint app launch call. Zero, HINT_ATTEMPTED, marks an attempted hint
 * rather than a failure, and each failure is a negative code, with -100 for internal errors.
 */
package com.google.android.play.core.instantapps.launch.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Possible error codes for the {@code hintAppLaunch} API call.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HintAppLaunchErrorCode {
  int NO_DEFAULT_URL = -1;
  int UNSUPPORTED_DEVICE = -2;
  int GCORE_UNAVAILABLE = -3;
  int REQUEST_THROTTLED = -4;
  int APP_ALREADY_INSTALLED = -5;
  int DISALLOWED_NETWORK_CONNECTION = -6;
  int INSUFFICIENT_STORAGE = -7;
  int HINT_ATTEMPTED = 0;
  int INTERNAL_ERROR = -100;
}
