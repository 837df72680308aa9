// Stand-in for Play services' feedback API (the service is Google Play services, which this
// machine doesn't have): a file attached to a report.
package com.google.android.gms.feedback;

public class FileTeleporter {
  final byte[] bytes;
  final String mimeType;
  final String nameHint;

  public FileTeleporter(byte[] bytes, String mimeType, String nameHint) {
    this.bytes = bytes;
    this.mimeType = mimeType;
    this.nameHint = nameHint;
  }

  @Override
  public String toString() {
    return nameHint + " (" + mimeType + ", " + bytes.length + " bytes)";
  }
}
