/*
 * Fills in the @Inject members of an ArCoreApplication. First come the five framework injectors
 * and the setInjected call declared on dagger.android's DaggerApplication. Next comes the support
 * fragment injector from the support DaggerApplication, then the app's own CrashReporter and
 * StateLogging. The injector holds one provider per member and reads each once per injectMembers
 * call. The order follows the javax.inject rule: superclass fields, then superclass methods, then
 * subclass members.
 */
package com.google.tango.measure.arcore;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.tango.measure.android.logging.CrashReporter;
import com.google.tango.measure.state.StateLogging;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ArCoreApplication_MembersInjector implements MembersInjector<ArCoreApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  /**
   * This is android.app.Fragment, the framework type; the support Fragment is written out in full
   * below to keep the two apart.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<StateLogging> stateLoggingProvider;

  public ArCoreApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StateLogging> stateLoggingProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.stateLoggingProvider = stateLoggingProvider;
  }

  /**
   * create does no more than the constructor; it gives callers a static entry with the same
   * arguments.
   */
  public static MembersInjector<ArCoreApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StateLogging> stateLoggingProvider) {
    return new ArCoreApplication_MembersInjector(
        activityInjectorProvider,
        broadcastReceiverInjectorProvider,
        fragmentInjectorProvider,
        serviceInjectorProvider,
        contentProviderInjectorProvider,
        supportFragmentInjectorProvider,
        crashReporterProvider,
        stateLoggingProvider);
  }

  /**
   * Every provider's get is called during this method. A failure in building any dependency
   * therefore surfaces here, and the members after it stay unset.
   */
  @Override
  public void injectMembers(ArCoreApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjectorProvider.get());
    // setInjected is an @Inject method on DaggerApplication that records that injection has taken
    // place, so DaggerApplication does not try to inject itself again. As a method, it runs after
    // that class's fields.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-library DaggerApplication subclasses the framework one, so its field comes after
    // all of the framework class's members.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    // The app's own fields come last, once every inherited injector is set.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectStateLogging(instance, stateLoggingProvider.get());
  }

  public static void injectCrashReporter(ArCoreApplication instance, CrashReporter crashReporter) {
    // Direct assignment requires the field not to be private; ArCoreApplication lives in this
    // package.
    instance.crashReporter = crashReporter;
  }

  public static void injectStateLogging(ArCoreApplication instance, StateLogging stateLogging) {
    instance.stateLogging = stateLogging;
  }
}
