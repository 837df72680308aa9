package com.google.android.play.core.instantapps.launch.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keys to be used in {@link android.os.Bundle} objects in the Play Core Instant Apps Launch API.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BundleKeys {
  /**
   * These keys use underscores, unlike the dotted keys of the install model, so the two key sets
   * are not interchangeable.
   */
  String API_METHOD = "api_method";
  String PACKAGE_NAME = "package_name";
  String PLAYCORE_VERSION_CODE = "playcore_version_code";
  String DEFAULT_URL = "default_url";
  String ERROR_CODE = "error_code";
  String LAUNCH_INTENT = "launch_intent";
  String LOG_REFERENCE = "log_reference";
  String LOGGING_INTENT = "logging_intent";
}
