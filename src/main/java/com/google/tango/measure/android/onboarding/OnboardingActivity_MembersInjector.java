/*
 * Fills OnboardingActivity's injected fields from five providers. injectMembers first sets the two
 * fragment injectors through DaggerAppCompatActivity's own injector, then assigns the preferences,
 * snackbar controller and lifecycle observer set through the static inject methods. Those methods
 * write the fields directly, which compiles only because the fields are not private and this class
 * shares their package.
 */
package com.google.tango.measure.android.onboarding;

import android.arch.lifecycle.LifecycleObserver;
import android.support.v4.app.Fragment;

import com.google.tango.measure.android.OnboardingPreferences;
import com.google.tango.measure.android.snackbar.SnackbarController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector
    implements MembersInjector<OnboardingActivity> {
  /**
   * Support-library and framework fragment injectors go to the base activity class, not to
   * OnboardingActivity's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<OnboardingPreferences> onboardingPreferencesProvider;

  private final Provider<SnackbarController> snackbarControllerProvider;

  /**
   * Set of observers that onCreate adds to the activity lifecycle.
   */
  private final Provider<Set<LifecycleObserver>> lifecycleObserversProvider;

  public OnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<Set<LifecycleObserver>> lifecycleObserversProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
    this.snackbarControllerProvider = snackbarControllerProvider;
    this.lifecycleObserversProvider = lifecycleObserversProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider,
      Provider<SnackbarController> snackbarControllerProvider,
      Provider<Set<LifecycleObserver>> lifecycleObserversProvider) {
    // Stores the providers only; none is read until injectMembers.
    return new OnboardingActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        onboardingPreferencesProvider,
        snackbarControllerProvider,
        lifecycleObserversProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Base-class members are set first, then this class's fields; each provider is read once per
    // injectMembers call.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectOnboardingPreferences(instance, onboardingPreferencesProvider.get());
    injectSnackbarController(instance, snackbarControllerProvider.get());
    // Replaces the empty-set default declared on the field.
    injectLifecycleObservers(instance, lifecycleObserversProvider.get());
  }

  /**
   * Static and public, so one field can be set with a chosen value without building the whole
   * injector.
   */
  public static void injectOnboardingPreferences(
      OnboardingActivity instance, OnboardingPreferences onboardingPreferences) {
    instance.onboardingPreferences = onboardingPreferences;
  }

  public static void injectSnackbarController(
      OnboardingActivity instance, SnackbarController snackbarController) {
    instance.snackbarController = snackbarController;
  }

  public static void injectLifecycleObservers(
      OnboardingActivity instance, Set<LifecycleObserver> lifecycleObservers) {
    instance.lifecycleObservers = lifecycleObservers;
  }
}
