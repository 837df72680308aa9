/*
 * Registers the onboarding screen's injector: an activity-scoped subcomponent built with
 * OnboardingActivity.Module, whose builder is bound into the injector-factory map under the
 * activity's fully qualified class name. Injecting the activity looks up that key, and the builder
 * creates a subcomponent that fills the activity's fields.
 */
package com.google.tango.measure.arcore;

import android.app.Activity;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.onboarding.OnboardingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjectionKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ArCoreSingletonModule_OnboardingActivity.OnboardingActivitySubcomponent.class)
public abstract class ArCoreSingletonModule_OnboardingActivity {
  private ArCoreSingletonModule_OnboardingActivity() {}

  /**
   * The key includes the onboarding subpackage and must match the activity's class name exactly,
   * or lookup finds no factory.
   */
  @Binds
  @IntoMap
  @AndroidInjectionKey("com.google.tango.measure.android.onboarding.OnboardingActivity")
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(OnboardingActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = OnboardingActivity.Module.class)
  public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnboardingActivity> {}
  }
}
