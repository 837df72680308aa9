/*
 * Registers the launch screen's injector: an activity-scoped subcomponent built with
 * LaunchScreenActivity.Module, whose builder is bound into the injector-factory map under the
 * activity's fully qualified class name. Injecting the activity looks up that key, and the builder
 * creates a subcomponent that fills the activity's fields.
 */
package com.google.tango.measure.arcore;

import android.app.Activity;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.LaunchScreenActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjectionKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ArCoreSingletonModule_LaunchScreenActivity.LaunchScreenActivitySubcomponent.class)
public abstract class ArCoreSingletonModule_LaunchScreenActivity {
  private ArCoreSingletonModule_LaunchScreenActivity() {}

  /**
   * The string key must match the activity's class name exactly, or lookup for that activity finds
   * no factory.
   */
  @Binds
  @IntoMap
  @AndroidInjectionKey("com.google.tango.measure.android.LaunchScreenActivity")
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LaunchScreenActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = LaunchScreenActivity.Module.class)
  public interface LaunchScreenActivitySubcomponent extends AndroidInjector<LaunchScreenActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LaunchScreenActivity> {}
  }
}
