package com.google.tango.measure.android;

import android.opengl.GLES11Ext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GLTexture;

import javax.inject.Inject;

/**
 * A texture on the external image target (GL_TEXTURE_EXTERNAL_OES), into which the camera writes
 * its images. It holds no pixel data of its own, so its size is unknown here.
 */
public class ExternalOesTexture extends GLTexture {

  @Inject
  public ExternalOesTexture() {
    super(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
  }

  @Override
  public int getWidth() {
    return 0;
  }

  @Override
  public int getHeight() {
    return 0;
  }

  @Override
  public int getDepth() {
    return 0;
  }

  @Override
  public boolean isManaged() {
    return false;
  }

  @Override
  protected void reload() {
    glHandle = Gdx.gl.glGenTexture();
  }
}
