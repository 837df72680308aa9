/*
 * Sets the @Inject fields of a LaunchScreenActivity: first the two fragment injectors declared on
 * DaggerAppCompatActivity, then its own OnboardingPreferences. DaggerAppCompatActivity runs this
 * injection from its own onCreate. So the preferences are in place when
 * LaunchScreenActivity.onCreate reads them after calling super.onCreate.
 */
package com.google.tango.measure.android;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LaunchScreenActivity_MembersInjector
    implements MembersInjector<LaunchScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Framework fragments, named by full class name because the imported Fragment is the support
   * type.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<OnboardingPreferences> onboardingPreferencesProvider;

  public LaunchScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
  }

  public static MembersInjector<LaunchScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider) {
    return new LaunchScreenActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        onboardingPreferencesProvider);
  }

  /**
   * Each provider is read once per call, so nothing is kept between activities.
   */
  @Override
  public void injectMembers(LaunchScreenActivity instance) {
    // Superclass members go first, as javax.inject orders injection from superclass to subclass.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectOnboardingPreferences(instance, onboardingPreferencesProvider.get());
  }

  public static void injectOnboardingPreferences(
      LaunchScreenActivity instance, OnboardingPreferences onboardingPreferences) {
    // The field is package-private, so this class sits in the same package to assign it directly.
    instance.onboardingPreferences = onboardingPreferences;
  }
}
