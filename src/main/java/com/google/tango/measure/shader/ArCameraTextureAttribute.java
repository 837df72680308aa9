/*
 * A single shader attribute, under its own registered type, that carries the AR camera texture, a
 * UV transform for sampling it, and a fixed darken factor. dispose and isDisposed delegate to a
 * disposable that GdxDisposables builds around the texture. copy returns the instance itself, so
 * every material holding this attribute shares one texture and one transform.
 */
package com.google.tango.measure.shader;

import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.math.Matrix3;
import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.state.GdxAppScope;
import com.google.tango.measure.util.GdxDisposables;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

/** Shader attribute for the AR camera image texture. */
@GdxAppScope
public class ArCameraTextureAttribute extends Attribute implements Disposable {

  public static final String ALIAS = "arTexture";
  public static final long TYPE = register(ALIAS);
  private static final float DARKEN_FACTOR = 0.9f;

  /**
   * Owned by this attribute: setTransform and getTransform copy values through set, so no caller's
   * matrix is ever aliased.
   */
  private final Matrix3 transform = new Matrix3();
  private final GLTexture arCameraTexture;
  private final Disposable disposable;

  @Inject
  @VisibleForTesting
  public ArCameraTextureAttribute(@Named("arCamera") GLTexture arCameraTexture) {
    super(TYPE);
    this.arCameraTexture = arCameraTexture;
    disposable = GdxDisposables.rxDisposable(arCameraTexture);
  }

  /** Get GLtexture. */
  public GLTexture getTexture() {
    return arCameraTexture;
  }

  /** Get UV transform matrix. */
  public Matrix3 getTransform(Matrix3 outTransform) {
    // Copies into the caller's matrix and returns it, which avoids allocating a new matrix.
    return outTransform.set(transform);
  }

  /** Set UV transform matrix to use for sampling the texture. */
  public void setTransform(Matrix3 transform) {
    this.transform.set(transform);
  }

  public float getDarkenFactor() {
    return DARKEN_FACTOR;
  }

  public static boolean is(final long mask) {
    // True when every bit of mask is set in TYPE. TYPE is a single bit from register, so this
    // holds for mask equal to TYPE and also for a mask of 0.
    return (TYPE & mask) == mask;
  }

  @Override
  public Attribute copy() {
    // Returns this same instance, so state changed through one material's reference is seen by
    // every holder.
    return this;
  }

  @Override
  public int compareTo(Attribute o) {
    // Orders by type alone, so two attributes of this type compare as 0 whatever their texture or
    // transform.
    return type < o.type ? -1 : (type == o.type ? 0 : 1);
  }

  @Override
  public void dispose() {
    disposable.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposable.isDisposed();
  }
}
