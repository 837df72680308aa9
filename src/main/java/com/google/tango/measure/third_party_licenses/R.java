package com.google.tango.measure.third_party_licenses;

public final class R {
  public static final class raw {
    public static final int keep_third_party_licenses = 0x7f0a0000;
    public static final int third_party_license_metadata = 0x7f0a0001;
    public static final int third_party_licenses = 0x7f0a0002;
  }
}
