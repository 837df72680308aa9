/*
 * Dagger bindings for ARCore rendering in GdxAppScope: the Camera comes from the ArCoreSession,
 * the "arCamera" texture is the external OES texture set up once per scope, ArCorePassthrough
 * supplies ArPassthrough, and PointCloudRenderer joins the set of render event subscribers.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Texture;
import com.google.tango.measure.android.ExternalOesTexture;
import com.google.tango.measure.ar.ArPassthrough;
import com.google.tango.measure.state.GdxAppScope;
import com.google.tango.measure.state.RenderEventSubscriber;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Named;

@Module
abstract class ArCoreGdxModule {

  @Provides
  @GdxAppScope
  static Camera arCamera(ArCoreSession arCoreSession) {
    return arCoreSession.getArCamera();
  }

  @Provides
  @Named("arCamera")
  @GdxAppScope
  static GLTexture arCameraTexture(ExternalOesTexture texture) {
    // The texture is bound first because libGDX's unsafe setters act on the currently bound
    // texture; clamping and nearest filtering are applied once, since the result is scoped.
    texture.bind();
    texture.unsafeSetWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
    texture.unsafeSetFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
    return texture;
  }

  @Binds
  @GdxAppScope
  abstract ArPassthrough arPassthrough(ArCorePassthrough passthrough);

  @Binds
  @IntoSet
  abstract RenderEventSubscriber pointCloudRenderer(PointCloudRenderer renderer);
}
