/*
 * Builds the per-session ARCore component when the base listener asks for a session, passing in
 * the libGDX app, this listener and the calling thread.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.Gdx;
import com.google.tango.measure.gdx.BaseMeasureAppListener;
import com.google.tango.measure.gdx.GdxAppSession;

import javax.inject.Inject;

/**
 * Bootstraps our ArCore/GLES dependency injection components and lifecycles.
 */
class ArCoreAppListener extends BaseMeasureAppListener {

  private final ArCoreGdxComponent.Builder componentBuilder;

  @Inject
  ArCoreAppListener(ArCoreGdxComponent.Builder componentBuilder) {
    this.componentBuilder = componentBuilder;
  }

  @Override
  protected GdxAppSession createSession() {
    // The thread that calls createSession is recorded as the GL thread, so the result depends on
    // which thread runs this method.
    ArCoreGdxComponent component = componentBuilder
        .app(Gdx.app)
        .appListener(this)
        .glThread(Thread.currentThread())
        .build();
    return component.getSession();
  }

}
