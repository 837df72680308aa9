package com.google.android.libraries.gcoreclient.feedback;

/**
 * A tiny file descriptor container for passing files between apps.
 */
public interface GcoreFileTeleporter {

  /**
   * A factory for {@link GcoreFileTeleporter} instances.
   */
  public interface Factory {

    /**
     * Constructs a Teleporter with the given binary data and filename inside, with the provided tag.
     */
    GcoreFileTeleporter newInstance(byte[] bytes, String filename, String tag);
  }
}
