/*
 * Dagger factory for the "arCamera" GLTexture binding: get() takes an ExternalOesTexture from its
 * provider and runs ArCoreGdxModule.arCameraTexture on it. A null result from the module method
 * throws NullPointerException with the message below.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.graphics.GLTexture;
import com.google.tango.measure.android.ExternalOesTexture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArCoreGdxModule_ArCameraTextureFactory implements Factory<GLTexture> {
  private final Provider<ExternalOesTexture> textureProvider;

  public ArCoreGdxModule_ArCameraTextureFactory(Provider<ExternalOesTexture> textureProvider) {
    this.textureProvider = textureProvider;
  }

  @Override
  public GLTexture get() {
    return provideInstance(textureProvider);
  }

  public static GLTexture provideInstance(Provider<ExternalOesTexture> textureProvider) {
    // Each call reruns the module method, so the texture is bound again and its wrap and filter
    // are reset every time this factory is asked directly.
    return proxyArCameraTexture(textureProvider.get());
  }

  public static ArCoreGdxModule_ArCameraTextureFactory create(
      Provider<ExternalOesTexture> textureProvider) {
    return new ArCoreGdxModule_ArCameraTextureFactory(textureProvider);
  }

  public static GLTexture proxyArCameraTexture(ExternalOesTexture texture) {
    return Preconditions.checkNotNull(
        ArCoreGdxModule.arCameraTexture(texture),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
