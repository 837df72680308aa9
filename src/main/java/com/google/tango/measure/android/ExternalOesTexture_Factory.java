/*
 * Factory for ExternalOesTexture, which has an @Inject no-argument constructor, so provideInstance
 * and newExternalOesTexture both just call it.
 */
package com.google.tango.measure.android;

import dagger.internal.Factory;

public final class ExternalOesTexture_Factory implements Factory<ExternalOesTexture> {
  private static final ExternalOesTexture_Factory INSTANCE = new ExternalOesTexture_Factory();

  @Override
  public ExternalOesTexture get() {
    return provideInstance();
  }

  public static ExternalOesTexture provideInstance() {
    // Makes a new texture object on every call; none is shared.
    return new ExternalOesTexture();
  }

  public static ExternalOesTexture_Factory create() {
    return INSTANCE;
  }

  public static ExternalOesTexture newExternalOesTexture() {
    return new ExternalOesTexture();
  }
}
