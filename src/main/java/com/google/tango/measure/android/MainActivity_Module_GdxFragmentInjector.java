/*
 * Declares a Dagger module that lets a DispatchingAndroidInjector inject GdxFragment. It binds
 * that fragment's subcomponent builder as the factory for the fragment's class name.
 */
package com.google.tango.measure.android;

import android.support.v4.app.Fragment;

import com.google.tango.measure.android.gdx.GdxFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjectionKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivity_Module_GdxFragmentInjector.GdxFragmentSubcomponent.class)
public abstract class MainActivity_Module_GdxFragmentInjector {
  private MainActivity_Module_GdxFragmentInjector() {}

  /**
   * Adds the builder to the map of support-fragment injector factories, keyed by the fragment's
   * class-name string, which must match GdxFragment's real class name.
   */
  @Binds
  @IntoMap
  @AndroidInjectionKey("com.google.tango.measure.android.gdx.GdxFragment")
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      GdxFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GdxFragmentSubcomponent extends AndroidInjector<GdxFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GdxFragment> {
    }
  }
}
