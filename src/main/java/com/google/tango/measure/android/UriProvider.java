package com.google.tango.measure.android;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A utility class to provide Uri to the application created files.
 *
 * <p>This utility uses the <code>FileProvider</code> paths file to build Uri of files so they can
 * be shared with other applications.
 *
 * <p>See <code>FileProvider</code> for more information about using it.
 */
public final class UriProvider {
  private final Context context;
  private final String authority;

  public UriProvider(Context context, String authority) {
    this.context = context;
    this.authority = authority;
  }

  /**
   * The authority must match a FileProvider declared for the app, and the file must lie under one
   * of its configured paths. Otherwise FileProvider throws IllegalArgumentException.
   */
  public Uri getUriForFile(File file) {
    return FileProvider.getUriForFile(context, authority, file);
  }
}
