/*
 * Stateless Dagger factory for InputMultiplexer. create reuses one static instance, and each get
 * yields a new multiplexer from GdxAppModule.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.InputMultiplexer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdxAppModule_InputMultiplexerFactory implements Factory<InputMultiplexer> {
  private static final GdxAppModule_InputMultiplexerFactory INSTANCE =
      new GdxAppModule_InputMultiplexerFactory();

  @Override
  public InputMultiplexer get() {
    return provideInstance();
  }

  public static InputMultiplexer provideInstance() {
    return proxyInputMultiplexer();
  }

  public static GdxAppModule_InputMultiplexerFactory create() {
    return INSTANCE;
  }

  /**
   * Rejects a null return from the module method by throwing a NullPointerException with this
   * message.
   */
  public static InputMultiplexer proxyInputMultiplexer() {
    return Preconditions.checkNotNull(
        GdxAppModule.inputMultiplexer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
