/*
 * Forwards the libGDX lifecycle callbacks to a GdxAppSession that the subclass builds in
 * createSession, which create calls. Until then, every callback goes to an inert placeholder
 * session.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.ApplicationAdapter;

/** Base class for the top-level Application Listener. */
public abstract class BaseMeasureAppListener extends ApplicationAdapter {

  /**
   * Placeholder whose callbacks do nothing and which reports itself disposed, so a resize, render
   * or dispose that arrives before create never dereferences null.
   */
  private static final GdxAppSession DUMMY_APP_SESSION = new GdxAppSession() {
    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void render() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
      return true;
    }
  };

  private GdxAppSession appSession = DUMMY_APP_SESSION;

  @Override
  public final void create () {
    appSession = createSession();
  }

  @Override
  public void resize(int width, int height) {
    appSession.resize(width, height);
  }

  @Override
  public final void render () {
    appSession.render();
  }

  @Override
  public final void dispose () {
    appSession.dispose();
  }

  protected abstract GdxAppSession createSession();
}
