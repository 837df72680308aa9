/*
 * Supplies PlaneGestures instances to Dagger from an input multiplexer provider and a render
 * events provider, with a static path that takes the two dependencies directly.
 */
package com.google.tango.measure.plane;

import com.badlogic.gdx.InputMultiplexer;
import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaneGestures_Factory implements Factory<PlaneGestures> {
  private final Provider<InputMultiplexer> inputMultiplexerProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  public PlaneGestures_Factory(Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<RenderEvents> renderEventsProvider) {
    this.inputMultiplexerProvider = inputMultiplexerProvider;
    this.renderEventsProvider = renderEventsProvider;
  }

  @Override
  public PlaneGestures get() {
    // Every call constructs a new PlaneGestures and therefore a new, separate tap observable;
    // nothing is cached here.
    return provideInstance(inputMultiplexerProvider, renderEventsProvider);
  }

  public static PlaneGestures provideInstance(
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<RenderEvents> renderEventsProvider) {
    // Providers are resolved only at construction time, in the order multiplexer then render
    // events.
    return new PlaneGestures(inputMultiplexerProvider.get(), renderEventsProvider.get());
  }

  public static PlaneGestures_Factory create(
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<RenderEvents> renderEventsProvider) {
    return new PlaneGestures_Factory(inputMultiplexerProvider, renderEventsProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies.
   */
  public static PlaneGestures newPlaneGestures(InputMultiplexer inputMultiplexer,
      RenderEvents renderEvents) {
    return new PlaneGestures(inputMultiplexer, renderEvents);
  }
}
