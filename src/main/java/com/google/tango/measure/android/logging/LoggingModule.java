/*
 * Dagger module that provides the app's crash reporter, analytics logger and build type string,
 * and pulls in the client modules they depend on. The build type is read from the app manifest's
 * meta-data. The crash reporter is chosen from it, and it is also sent to analytics as a user
 * property. The reporter and the logger are singletons, so each is built once per component.
 */
package com.google.tango.measure.android.logging;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.libraries.gcoreclient.common.impl.GcoreCommonDaggerModule;
import com.google.android.libraries.gcoreclient.common.version.GcoreVersion;
import com.google.android.libraries.gcoreclient.feedback.impl.GcoreFeedbackDaggerModule;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseApp;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;
import com.google.android.libraries.gcoreclient.firebase.impl.GcoreFirebaseDaggerModule;
import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;
import com.google.android.libraries.gcoreclient.firebaseanalytics.impl.GcoreFirebaseAnalyticsDaggerModule;
import com.google.android.libraries.gcoreclient.firebasecrash.GcoreFirebaseCrash;
import com.google.android.libraries.gcoreclient.firebasecrash.impl.GcoreFirebaseCrashDaggerModule;
import com.google.tango.measure.logging.MeasureLogger;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/** Dagger module which provides the crash reporter and the analytics logger. */
@dagger.Module(includes = {
    GcoreFirebaseAnalyticsDaggerModule.class,
    GcoreFirebaseCrashDaggerModule.class,
    GcoreFirebaseDaggerModule.class,
    GcoreCommonDaggerModule.class,
    GcoreFeedbackDaggerModule.class})
public abstract class LoggingModule {

  @Provides
  @Singleton
  static CrashReporter crashReporter(
      GcoreFirebaseCrash gcoreFirebaseCrash,
      GcoreFirebaseApp gcoreFirebaseApp,
      GcoreFirebaseOptions gcoreFirebaseOptions,
      GcoreVersion gcoreVersion,
      @Named("buildType") String buildType) {
    // For example, "dogfood" or "prod" gives a Firebase reporter, while "dev", "fishfood" or any
    // other value gives a no-op reporter. A null value cannot reach this switch, because the build
    // type factory rejects null first.
    switch (buildType) {
      case "dev":
      case "fishfood":
        return new NoOpCrashReporter();
      case "dogfood":
      case "prod":
        return new FirebaseCrashReporter(
            gcoreFirebaseCrash, gcoreFirebaseApp, gcoreFirebaseOptions, gcoreVersion);
      default:
        return new NoOpCrashReporter();
    }
  }

  @Provides
  @Singleton
  static MeasureLogger measureLogger(GcoreFirebaseAnalytics analytics,
      @Named("buildType") String buildType) {
    // Analytics are built for every build type, unlike crash reporting, and each logger carries
    // its build type as a user property.
    return new FirebaseAnalyticsLogger(analytics, buildType);
  }

  /**
   * Identifies whether this is a dev, fishfood, dogfood or production build. This is stored in the
   * AndroidManifest as meta data.
   */
  @Provides
  @Named("buildType")
  static String buildType(Application app) {
    final ApplicationInfo info;
    try {
      // Asks for the app's own package with GET_META_DATA, so the manifest's meta-data bundle is
      // filled in.
      info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
          PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      // The app's own package name should always resolve, so a failure here is treated as
      // impossible, not as a recoverable error.
      throw new AssertionError("Wrong package name: ", e);
    }
    return info.metaData.getString("com.google.tango.measure.android.logging.buildtype");
  }
}
