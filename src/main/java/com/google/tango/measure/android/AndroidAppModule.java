/*
 * Dagger module for singletons shared across the whole app. It binds the Application as its
 * qualified Context, the RxJava IO scheduler, the screenshots folder, a UriProvider tied to the
 * FileProvider authority, and UiConfigImpl as UiConfig.
 */
package com.google.tango.measure.android;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.tango.measure.state.UiConfig;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

/** Provides the application-wide Android dependencies. */
@dagger.Module
public abstract class AndroidAppModule {

  /** The authority of the app's FileProvider, declared in AndroidManifest.xml. */
  static final String FILE_PROVIDER_AUTHORITY = "com.google.tango.measure.android.fileprovider";

  /** Screenshots go to this folder of the shared pictures directory. */
  static final String SCREENSHOTS_FOLDER = "Measure";

  @Provides
  @Singleton
  @ApplicationContext
  static Context applicationContext(Application application) {
    return application;
  }

  @Provides
  @Singleton
  @Named("io")
  static Scheduler io() {
    return Schedulers.io();
  }

  @Provides
  @Singleton
  @Named("screenshots_directory")
  static File screenshotsDirectory() {
    // Only builds the path; new File creates nothing on disk, so the directory may not exist yet.
    return new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        SCREENSHOTS_FOLDER);
  }

  @Provides
  @Singleton
  static UriProvider uriProvider(Application application) {
    return new UriProvider(application, FILE_PROVIDER_AUTHORITY);
  }

  @Binds
  @Singleton
  abstract UiConfig uiConfig(UiConfigImpl uiConfig);
}
