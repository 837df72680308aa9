/*
 * Builds StateLogging for Dagger from a RenderEvents provider and a MeasureLogger provider held by
 * each factory instance. get delegates to provideInstance, which asks both providers for values
 * and constructs a new StateLogging on every call. newStateLogging takes already resolved
 * dependencies instead.
 */
package com.google.tango.measure.state;

import com.google.tango.measure.logging.MeasureLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateLogging_Factory implements Factory<StateLogging> {
  private final Provider<RenderEvents> renderEventsProvider;
  private final Provider<MeasureLogger> loggerProvider;

  public StateLogging_Factory(
      Provider<RenderEvents> renderEventsProvider, Provider<MeasureLogger> loggerProvider) {
    this.renderEventsProvider = renderEventsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StateLogging get() {
    return provideInstance(renderEventsProvider, loggerProvider);
  }

  public static StateLogging provideInstance(
      Provider<RenderEvents> renderEventsProvider, Provider<MeasureLogger> loggerProvider) {
    // Providers are read at call time, so whether the RenderEvents passed here is shared depends
    // on what the provider returns.
    return new StateLogging(renderEventsProvider.get(), loggerProvider.get());
  }

  public static StateLogging_Factory create(
      Provider<RenderEvents> renderEventsProvider, Provider<MeasureLogger> loggerProvider) {
    return new StateLogging_Factory(renderEventsProvider, loggerProvider);
  }

  public static StateLogging newStateLogging(RenderEvents renderEvents, MeasureLogger logger) {
    return new StateLogging(renderEvents, logger);
  }
}
