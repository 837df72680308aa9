/*
 * Wraps a GMSCore FileTeleporter built from raw bytes, a MIME type and a name hint; the options
 * builder reads it through the package-private getter to pass file data to GMSCore.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.gms.feedback.FileTeleporter;
import com.google.android.libraries.gcoreclient.feedback.GcoreFileTeleporter;

/**
 * A GMSCore-backed file teleporter implementation.
 */
final class GcoreFileTeleporterImpl implements GcoreFileTeleporter {

  private final FileTeleporter fileTeleporter;

  GcoreFileTeleporterImpl(byte[] bytes, String mimeType, String nameHint) {
    this.fileTeleporter = new FileTeleporter(bytes, mimeType, nameHint);
  }

  FileTeleporter getFileTeleporter() {
    return fileTeleporter;
  }
}
