package com.google.tango.measure.util;

import javax.inject.Inject;

/** Texture loading, bound in the libGDX object graph. */
public final class Textures {

  private Textures() {
    throw new AssertionError("Non-instantiable class.");
  }

  /** Loads textures for the libGDX scene. Nothing in the app asks it for one yet. */
  public interface Loader {}

  /** The loader that the libGDX object graph binds. */
  public static class BasicLoader implements Loader {
    @Inject
    public BasicLoader() {}
  }
}
