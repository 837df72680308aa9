/*
 * Dagger factory for the Camera binding: each get() resolves an ArCoreSession from its provider
 * and passes it to ArCoreGdxModule.arCamera. The static helpers let generated code run the same
 * path without an instance; proxyArCamera takes Object and casts it, and throws
 * NullPointerException if the module returns null.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.graphics.Camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArCoreGdxModule_ArCameraFactory implements Factory<Camera> {
  private final Provider<ArCoreSession> sessionProvider;

  public ArCoreGdxModule_ArCameraFactory(Provider<ArCoreSession> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Camera get() {
    return provideInstance(sessionProvider);
  }

  public static Camera provideInstance(Provider<ArCoreSession> sessionProvider) {
    return proxyArCamera(sessionProvider.get());
  }

  public static ArCoreGdxModule_ArCameraFactory create(Provider<ArCoreSession> sessionProvider) {
    return new ArCoreGdxModule_ArCameraFactory(sessionProvider);
  }

  /**
   * A non-ArCoreSession argument fails here with ClassCastException before the module method runs.
   */
  public static Camera proxyArCamera(Object session) {
    return Preconditions.checkNotNull(
        ArCoreGdxModule.arCamera((ArCoreSession) session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
