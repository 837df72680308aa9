/*
 * Factory for the screenshots directory File. get calls provideInstance, then
 * proxyScreenshotsDirectory, then AndroidAppModule.screenshotsDirectory, and throws a
 * NullPointerException if that returned null.
 */
package com.google.tango.measure.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class AndroidAppModule_ScreenshotsDirectoryFactory implements Factory<File> {
  /**
   * Stateless, so every create call returns this one shared instance.
   */
  private static final AndroidAppModule_ScreenshotsDirectoryFactory INSTANCE =
      new AndroidAppModule_ScreenshotsDirectoryFactory();

  @Override
  public File get() {
    return provideInstance();
  }

  public static File provideInstance() {
    return proxyScreenshotsDirectory();
  }

  public static AndroidAppModule_ScreenshotsDirectoryFactory create() {
    return INSTANCE;
  }

  public static File proxyScreenshotsDirectory() {
    return Preconditions.checkNotNull(
        AndroidAppModule.screenshotsDirectory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
