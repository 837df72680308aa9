/*
 * Sets up the application-wide injection graph and, on creation, starts crash reporting and state
 * logging. The Component lists the modules that provide singleton bindings and takes the
 * Application instance through its builder; DaggerApplication calls applicationInjector to build
 * that component and inject the fields.
 */
package com.google.tango.measure.arcore;

import android.app.Application;

import com.google.tango.measure.android.AndroidAppModule;
import com.google.tango.measure.android.logging.CrashReporter;
import com.google.tango.measure.android.logging.LoggingModule;
import com.google.tango.measure.state.StateLogging;

import dagger.BindsInstance;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Defines the ARCore application.
 */
public final class ArCoreApplication extends DaggerApplication implements HasActivityInjector {

  /**
   * Log tag for this application.
   */
  public static final String TAG = "Measure-ARCore";

  @Inject
  CrashReporter crashReporter;

  @Inject
  StateLogging stateLogging;

  @Override
  public void onCreate() {
    // DaggerApplication injects the fields during super.onCreate, so crashReporter and
    // stateLogging can only be used after this call returns.
    super.onCreate();

    crashReporter.init(this);
    stateLogging.startLogging();
  }

  @Override
  protected AndroidInjector<ArCoreApplication> applicationInjector() {
    return DaggerArCoreApplication_Component.builder().application(this).build();
  }

  @Singleton
  @dagger.Component(modules = {
      AndroidInjectionModule.class,
      AndroidSupportInjectionModule.class,
      AndroidAppModule.class,
      ArCoreSingletonModule.class,
      LoggingModule.class
  })
  interface Component extends AndroidInjector<ArCoreApplication> {

    @dagger.Component.Builder
    abstract class Builder {

      /**
       * BindsInstance makes the given Application available for injection throughout the graph.
       */
      @BindsInstance
      abstract Builder application(Application application);

      abstract Component build();
    }
  }
}
