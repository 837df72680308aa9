package com.google.android.libraries.gcoreclient.common.version;

/**
 * The version of Google Play services that the gcore library is built for.
 */
public interface GcoreVersion {

  Version getVersion();

  /** Google Play services versions, ordered by their version codes. */
  enum Version {
    V11(11),
    V12(12);

    private final int versionCode;

    Version(int versionCode) {
      this.versionCode = versionCode;
    }

    public int getVersionCode() {
      return versionCode;
    }
  }
}
