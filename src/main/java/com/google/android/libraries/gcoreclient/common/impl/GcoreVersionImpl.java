package com.google.android.libraries.gcoreclient.common.impl;

import com.google.android.libraries.gcoreclient.common.version.GcoreVersion;

/**
 * Implementation for getting the Gcore version.
 */
final class GcoreVersionImpl implements GcoreVersion {
  /**
   * Always V12, matching the v12 note in GcoreGoogleApiAvailabilityImpl.
   */
  @Override
  public Version getVersion() {
    return Version.V12;
  }
}
