/*
 * Dagger factory for ArCorePassthrough: get() takes a session, a texture attribute and a mesh
 * factory from their providers and calls the constructor, so each call builds a new passthrough
 * with its own mesh, shader and session subscription. create() wraps the three providers in a
 * factory, and newArCorePassthrough builds an instance directly from already resolved values.
 */
package com.google.tango.measure.arcore;

import com.google.tango.measure.shader.ArCameraTextureAttribute;
import com.google.tango.measure.util.Meshes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArCorePassthrough_Factory implements Factory<ArCorePassthrough> {
  private final Provider<ArCoreSession> sessionProvider;

  private final Provider<ArCameraTextureAttribute> textureAttributeProvider;

  private final Provider<Meshes.Factory> meshFactoryProvider;

  public ArCorePassthrough_Factory(
      Provider<ArCoreSession> sessionProvider,
      Provider<ArCameraTextureAttribute> textureAttributeProvider,
      Provider<Meshes.Factory> meshFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.textureAttributeProvider = textureAttributeProvider;
    this.meshFactoryProvider = meshFactoryProvider;
  }

  @Override
  public ArCorePassthrough get() {
    return provideInstance(sessionProvider, textureAttributeProvider, meshFactoryProvider);
  }

  public static ArCorePassthrough provideInstance(
      Provider<ArCoreSession> sessionProvider,
      Provider<ArCameraTextureAttribute> textureAttributeProvider,
      Provider<Meshes.Factory> meshFactoryProvider) {
    // Each new instance opens its own subscription on the session's status, which stays active
    // until that instance is disposed.
    return new ArCorePassthrough(
        sessionProvider.get(), textureAttributeProvider.get(), meshFactoryProvider.get());
  }

  public static ArCorePassthrough_Factory create(
      Provider<ArCoreSession> sessionProvider,
      Provider<ArCameraTextureAttribute> textureAttributeProvider,
      Provider<Meshes.Factory> meshFactoryProvider) {
    return new ArCorePassthrough_Factory(
        sessionProvider, textureAttributeProvider, meshFactoryProvider);
  }

  public static ArCorePassthrough newArCorePassthrough(
      Object session, ArCameraTextureAttribute textureAttribute, Meshes.Factory meshFactory) {
    // The session is typed Object and cast here; any other type fails with ClassCastException.
    return new ArCorePassthrough((ArCoreSession) session, textureAttribute, meshFactory);
  }
}
