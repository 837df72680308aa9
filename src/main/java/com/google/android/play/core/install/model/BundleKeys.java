/*
 * Lists the string keys for reading and writing install and update fields in a Bundle. Source
 * retention means the annotation itself is discarded after compilation.
 */
package com.google.android.play.core.install.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BundleKeys {
  String KEY_INSTALL_STATUS = "install.status";
  String KEY_ERROR_CODE = "error.code";
  String KEY_VERSION_CODE = "version.code";
  String KEY_PACKAGE_NAME = "package.name";
  String KEY_UPDATE_AVAILABILITY = "update.availability";
  String KEY_BLOCKING = "blocking";
  String KEY_RESOLUTION_INTENT = "resolution.intent";
}
