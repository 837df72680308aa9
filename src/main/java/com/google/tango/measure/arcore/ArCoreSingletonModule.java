/*
 * Declares which activities get their own injector subcomponent, each in activity scope with the
 * listed modules. Only MainActivity also receives ArCoreActivityModule, so that module's bindings
 * reach it and not the launch screen or onboarding.
 */
package com.google.tango.measure.arcore;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.LaunchScreenActivity;
import com.google.tango.measure.android.MainActivity;
import com.google.tango.measure.android.onboarding.OnboardingActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract class ArCoreSingletonModule {
  private ArCoreSingletonModule() {
    // The class is abstract and never constructed; the constructor throws if reached through
    // reflection.
    throw new AssertionError("Not instantiable.");
  }

  @ActivityScope
  @ContributesAndroidInjector(modules = LaunchScreenActivity.Module.class)
  abstract LaunchScreenActivity launchScreenActivity();

  @ActivityScope
  @ContributesAndroidInjector(modules = {MainActivity.Module.class, ArCoreActivityModule.class})
  abstract MainActivity mainActivity();

  @ActivityScope
  @ContributesAndroidInjector(modules = OnboardingActivity.Module.class)
  abstract OnboardingActivity onboardingActivity();
}
