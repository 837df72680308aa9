/*
 * Sets five dependencies on a MainActivity. The two fragment injectors go in through the static
 * helpers of the DaggerAppCompatActivity injector. The lifecycle observer set, navigation UI and
 * application control are assigned straight to the activity's fields. Every injectMembers call
 * asks each provider for a value again, so whether instances are shared depends only on each
 * provider's own scoping. The public static inject methods can also be called alone to set one
 * field without the others.
 */
package com.google.tango.measure.android;

import android.arch.lifecycle.LifecycleObserver;
import android.support.v4.app.Fragment;

import com.google.tango.measure.android.navigation.NavigationUi;
import com.google.tango.measure.state.ApplicationControl;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Set<LifecycleObserver>> lifecycleObserversProvider;

  private final Provider<NavigationUi> navigationUiProvider;

  private final Provider<ApplicationControl> appControlProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Set<LifecycleObserver>> lifecycleObserversProvider,
      Provider<NavigationUi> navigationUiProvider,
      Provider<ApplicationControl> appControlProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.lifecycleObserversProvider = lifecycleObserversProvider;
    this.navigationUiProvider = navigationUiProvider;
    this.appControlProvider = appControlProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Set<LifecycleObserver>> lifecycleObserversProvider,
      Provider<NavigationUi> navigationUiProvider,
      Provider<ApplicationControl> appControlProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        lifecycleObserversProvider,
        navigationUiProvider,
        appControlProvider);
  }

  /**
   * Inherited fragment injectors are set before the activity's own fields. If a provider's get()
   * throws, injection stops with the earlier fields already assigned.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector
        .injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector
        .injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectLifecycleObservers(instance, lifecycleObserversProvider.get());
    injectNavigationUi(instance, navigationUiProvider.get());
    injectAppControl(instance, appControlProvider.get());
  }

  /**
   * Writes the field directly, so it needs package access to MainActivity. No null check is made,
   * and whatever set is passed is stored as given.
   */
  public static void injectLifecycleObservers(
      MainActivity instance, Set<LifecycleObserver> lifecycleObservers) {
    instance.lifecycleObservers = lifecycleObservers;
  }

  public static void injectNavigationUi(MainActivity instance, NavigationUi navigationUi) {
    instance.navigationUi = navigationUi;
  }

  public static void injectAppControl(MainActivity instance, ApplicationControl appControl) {
    instance.appControl = appControl;
  }
}
