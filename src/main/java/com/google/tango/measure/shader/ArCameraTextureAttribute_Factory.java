/*
 * Supplies ArCameraTextureAttribute instances to Dagger from a GLTexture provider. get() and
 * provideInstance resolve the texture and build a new attribute on every call. create only stores
 * the provider, and newArCameraTextureAttribute takes a ready texture.
 */
package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.GLTexture;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArCameraTextureAttribute_Factory implements Factory<ArCameraTextureAttribute> {
  private final Provider<GLTexture> arCameraTextureProvider;

  public ArCameraTextureAttribute_Factory(Provider<GLTexture> arCameraTextureProvider) {
    this.arCameraTextureProvider = arCameraTextureProvider;
  }

  @Override
  public ArCameraTextureAttribute get() {
    return provideInstance(arCameraTextureProvider);
  }

  public static ArCameraTextureAttribute provideInstance(
      Provider<GLTexture> arCameraTextureProvider) {
    // The provider is called on each build, so repeated calls pass whatever texture it returns at
    // that moment into a new attribute.
    return new ArCameraTextureAttribute(arCameraTextureProvider.get());
  }

  public static ArCameraTextureAttribute_Factory create(
      Provider<GLTexture> arCameraTextureProvider) {
    return new ArCameraTextureAttribute_Factory(arCameraTextureProvider);
  }

  public static ArCameraTextureAttribute newArCameraTextureAttribute(GLTexture arCameraTexture) {
    return new ArCameraTextureAttribute(arCameraTexture);
  }
}
