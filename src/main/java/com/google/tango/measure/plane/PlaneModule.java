/*
 * Binds Surface.Factory to SurfaceVisualizerFactory, with one instance per GdxAppScope.
 */
package com.google.tango.measure.plane;

import com.google.tango.measure.state.GdxAppScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PlaneModule {
  @GdxAppScope
  @Binds
  abstract Surface.Factory surfaceFactory(SurfaceVisualizerFactory factory);
}
