/*
 * Dagger subcomponent in GdxAppScope that builds the per-app graph from ArCoreGdxModule and
 * GdxAppModule. Its builder binds the Application, the app listener and the GL thread as
 * instances; all three are needed before build() returns a component whose getSession() exposes
 * the GdxAppSession.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.Application;
import com.google.tango.measure.gdx.BaseMeasureAppListener;
import com.google.tango.measure.gdx.GdxAppModule;
import com.google.tango.measure.gdx.GdxAppSession;
import com.google.tango.measure.state.GdxAppScope;

import dagger.BindsInstance;
import dagger.Subcomponent;

import javax.inject.Named;

@GdxAppScope
@Subcomponent(modules = {ArCoreGdxModule.class, GdxAppModule.class})
interface ArCoreGdxComponent {

  GdxAppSession getSession();

  @Subcomponent.Builder
  abstract class Builder {
    @BindsInstance
    abstract Builder app(Application application);

    @BindsInstance
    abstract Builder appListener(BaseMeasureAppListener baseMeasureAppListener);

    @BindsInstance
    abstract Builder glThread(@Named("glThread") Thread glThread);

    abstract ArCoreGdxComponent build();
  }
}
