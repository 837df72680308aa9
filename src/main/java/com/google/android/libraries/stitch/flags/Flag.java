package com.google.android.libraries.stitch.flags;

import android.support.annotation.Size;

/**
 * Base class for named flags.
 *
 * <p>Flags must have a name which is 31 characters or less.
 */
public abstract class Flag {

  private final String name;

  /**
   * The 31-character limit is only a lint annotation; nothing here checks it at runtime.
   */
  protected Flag(@Size(max = 31) String name) {
    this.name = name;
  }

  protected final String getName() {
    return name;
  }
}
