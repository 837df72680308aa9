/*
 * Supplies a CrashReporter to Dagger by pulling one value from each of five providers and handing
 * them to LoggingModule.crashReporter. get() delegates to the static provideInstance.
 * provideInstance reads the providers in declaration order and passes the results to
 * proxyCrashReporter, which rejects a null result. create() only wraps the providers, so nothing
 * is read until get() is called. No reporter is cached here, so every get() call runs the module
 * method again.
 */
package com.google.tango.measure.android.logging;

import com.google.android.libraries.gcoreclient.common.version.GcoreVersion;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseApp;
import com.google.android.libraries.gcoreclient.firebase.GcoreFirebaseOptions;
import com.google.android.libraries.gcoreclient.firebasecrash.GcoreFirebaseCrash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_CrashReporterFactory implements Factory<CrashReporter> {
  private final Provider<GcoreFirebaseCrash> gcoreFirebaseCrashProvider;

  private final Provider<GcoreFirebaseApp> gcoreFirebaseAppProvider;

  private final Provider<GcoreFirebaseOptions> gcoreFirebaseOptionsProvider;

  private final Provider<GcoreVersion> gcoreVersionProvider;

  /**
   * Supplies the build type string that is passed through to LoggingModule.crashReporter along
   * with the version and Firebase objects.
   */
  private final Provider<String> buildTypeProvider;

  public LoggingModule_CrashReporterFactory(
      Provider<GcoreFirebaseCrash> gcoreFirebaseCrashProvider,
      Provider<GcoreFirebaseApp> gcoreFirebaseAppProvider,
      Provider<GcoreFirebaseOptions> gcoreFirebaseOptionsProvider,
      Provider<GcoreVersion> gcoreVersionProvider,
      Provider<String> buildTypeProvider) {
    this.gcoreFirebaseCrashProvider = gcoreFirebaseCrashProvider;
    this.gcoreFirebaseAppProvider = gcoreFirebaseAppProvider;
    this.gcoreFirebaseOptionsProvider = gcoreFirebaseOptionsProvider;
    this.gcoreVersionProvider = gcoreVersionProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public CrashReporter get() {
    return provideInstance(
        gcoreFirebaseCrashProvider,
        gcoreFirebaseAppProvider,
        gcoreFirebaseOptionsProvider,
        gcoreVersionProvider,
        buildTypeProvider);
  }

  /**
   * Static so that code holding the providers can build the reporter without an instance of this
   * factory; each provider's get() is called exactly once per invocation.
   */
  public static CrashReporter provideInstance(
      Provider<GcoreFirebaseCrash> gcoreFirebaseCrashProvider,
      Provider<GcoreFirebaseApp> gcoreFirebaseAppProvider,
      Provider<GcoreFirebaseOptions> gcoreFirebaseOptionsProvider,
      Provider<GcoreVersion> gcoreVersionProvider,
      Provider<String> buildTypeProvider) {
    return proxyCrashReporter(
        gcoreFirebaseCrashProvider.get(),
        gcoreFirebaseAppProvider.get(),
        gcoreFirebaseOptionsProvider.get(),
        gcoreVersionProvider.get(),
        buildTypeProvider.get());
  }

  /**
   * Stores the providers without calling them, so construction has no side effects and
   * dependencies are resolved afresh on each get().
   */
  public static LoggingModule_CrashReporterFactory create(
      Provider<GcoreFirebaseCrash> gcoreFirebaseCrashProvider,
      Provider<GcoreFirebaseApp> gcoreFirebaseAppProvider,
      Provider<GcoreFirebaseOptions> gcoreFirebaseOptionsProvider,
      Provider<GcoreVersion> gcoreVersionProvider,
      Provider<String> buildTypeProvider) {
    return new LoggingModule_CrashReporterFactory(
        gcoreFirebaseCrashProvider,
        gcoreFirebaseAppProvider,
        gcoreFirebaseOptionsProvider,
        gcoreVersionProvider,
        buildTypeProvider);
  }

  public static CrashReporter proxyCrashReporter(
      GcoreFirebaseCrash gcoreFirebaseCrash,
      GcoreFirebaseApp gcoreFirebaseApp,
      GcoreFirebaseOptions gcoreFirebaseOptions,
      GcoreVersion gcoreVersion,
      String buildType) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        LoggingModule.crashReporter(
            gcoreFirebaseCrash,
            gcoreFirebaseApp,
            gcoreFirebaseOptions,
            gcoreVersion,
            buildType),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
