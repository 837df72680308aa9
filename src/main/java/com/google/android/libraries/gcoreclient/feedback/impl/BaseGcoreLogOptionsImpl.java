/*
 * Re-declares the public log options interface and its Builder package-locally without adding
 * members.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreLogOptions;

/**
 * (See GcoreLogOptions).
 */
interface BaseGcoreLogOptionsImpl extends GcoreLogOptions {

  public interface Builder extends GcoreLogOptions.Builder {
  }
}
