package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFileTeleporter;

/**
 * A factory for creating new {@code Gcore} file teleporter.
 */
class GcoreFileTeleporterFactoryImpl implements GcoreFileTeleporter.Factory {
  @Override
  public GcoreFileTeleporter newInstance(byte[] bytes, String mimeType, String fileNameHint) {
    // Each call returns a new GcoreFileTeleporterImpl, the concrete type setAsyncPsd requires.
    return new GcoreFileTeleporterImpl(bytes, mimeType, fileNameHint);
  }
}
