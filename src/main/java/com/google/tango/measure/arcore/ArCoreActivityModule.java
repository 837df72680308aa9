/*
 * Binds the activity-scoped ARCore classes to the interfaces the rest of the app asks for: the
 * session, the status presenter used by the GL fragment, and the libGDX application listener. It
 * also registers the subcomponent whose builder ArCoreAppListener uses.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.ApplicationListener;
import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.gdx.GdxFragment;
import com.google.tango.measure.ar.ArSession;
import com.google.tango.measure.arcore.presenter.ArCoreStatusPresenter;

import dagger.Binds;

@dagger.Module(subcomponents = ArCoreGdxComponent.class)
abstract class ArCoreActivityModule {

  /**
   * A Binds method maps the interface to the injected class without a body; ActivityScope keeps
   * one instance per activity component.
   */
  @Binds
  @ActivityScope
  abstract ArSession arSession(ArCoreSession session);

  /**
   * Defines the GLES/ARCore presenter.
   */
  @Binds
  @ActivityScope
  abstract GdxFragment.ArStatusPresenter arStatusPresenter(ArCoreStatusPresenter presenter);

  /**
   * Binds the GLES/ARCore application listener implementation.
   */
  @Binds
  @ActivityScope
  abstract ApplicationListener gdxApplicationListener(ArCoreAppListener listener);

}
