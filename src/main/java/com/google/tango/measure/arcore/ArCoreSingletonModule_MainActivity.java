/*
 * Registers MainActivity's injector: an activity-scoped subcomponent that combines
 * MainActivity.Module with ArCoreActivityModule, its builder bound into the injector-factory map
 * under the activity's class name. Injecting MainActivity looks up that key, builds a fresh
 * subcomponent and fills the activity's fields from it.
 */
package com.google.tango.measure.arcore;

import android.app.Activity;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjectionKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ArCoreSingletonModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ArCoreSingletonModule_MainActivity {
  private ArCoreSingletonModule_MainActivity() {}

  @Binds
  @IntoMap
  @AndroidInjectionKey("com.google.tango.measure.android.MainActivity")
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings live once per subcomponent, so once per injected activity instance.
   */
  @ActivityScope
  @Subcomponent(modules = {
      MainActivity.Module.class,
      ArCoreActivityModule.class
  })
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
