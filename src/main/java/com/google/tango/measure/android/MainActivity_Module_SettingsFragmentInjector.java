/*
 * Declares a Dagger module that lets a DispatchingAndroidInjector inject SettingsFragment. The
 * module maps the fragment's class name to a subcomponent builder.
 */
package com.google.tango.measure.android;

import android.support.v4.app.Fragment;

import com.google.tango.measure.android.navigation.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjectionKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivity_Module_SettingsFragmentInjector.SettingsFragmentSubcomponent.class)
public abstract class MainActivity_Module_SettingsFragmentInjector {
  private MainActivity_Module_SettingsFragmentInjector() {}

  /**
   * Binds the builder into the support-fragment factory map. The key string must equal
   * SettingsFragment's class name for the lookup to find it.
   */
  @Binds
  @IntoMap
  @AndroidInjectionKey("com.google.tango.measure.android.navigation.SettingsFragment")
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
    }
  }
}
