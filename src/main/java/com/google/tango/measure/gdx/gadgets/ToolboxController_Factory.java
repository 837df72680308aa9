/*
 * Builds ToolboxController instances for Dagger's Factory contract by keeping one Provider per
 * constructor dependency. get() delegates to the static provideInstance, which resolves five of
 * the providers and passes the Toolbox provider on unresolved. create() wraps a set of providers
 * in a new factory, while newToolboxController takes already resolved dependencies and calls the
 * constructor directly.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.InputMultiplexer;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolboxController_Factory implements Factory<ToolboxController> {
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<CursorController> cursorProvider;

  /**
   * Kept as a Provider and handed on as one, so ToolboxController calls get() on it itself: each
   * startControlling() call asks this provider for its Toolbox.
   */
  private final Provider<Toolbox> toolboxProvider;

  private final Provider<InputMultiplexer> inputMultiplexerProvider;

  private final Provider<MeasureLogger> loggerProvider;

  public ToolboxController_Factory(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<Toolbox> toolboxProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<MeasureLogger> loggerProvider) {
    this.appControlProvider = appControlProvider;
    this.renderEventsProvider = renderEventsProvider;
    this.cursorProvider = cursorProvider;
    this.toolboxProvider = toolboxProvider;
    this.inputMultiplexerProvider = inputMultiplexerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call builds a new ToolboxController; this factory caches no instance.
   */
  @Override
  public ToolboxController get() {
    return provideInstance(
        appControlProvider,
        renderEventsProvider,
        cursorProvider,
        toolboxProvider,
        inputMultiplexerProvider,
        loggerProvider);
  }

  /**
   * Calls get() on every provider except toolboxProvider, in constructor-argument order; whether
   * those calls return shared or fresh objects depends on the providers passed in.
   */
  public static ToolboxController provideInstance(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<Toolbox> toolboxProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<MeasureLogger> loggerProvider) {
    return new ToolboxController(
        appControlProvider.get(),
        renderEventsProvider.get(),
        cursorProvider.get(),
        toolboxProvider,
        inputMultiplexerProvider.get(),
        loggerProvider.get());
  }

  public static ToolboxController_Factory create(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<Toolbox> toolboxProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<MeasureLogger> loggerProvider) {
    return new ToolboxController_Factory(
        appControlProvider,
        renderEventsProvider,
        cursorProvider,
        toolboxProvider,
        inputMultiplexerProvider,
        loggerProvider);
  }

  /**
   * Takes the dependencies already resolved, so no provider lookups happen here, yet the Toolbox
   * dependency still stays a Provider.
   */
  public static ToolboxController newToolboxController(
      ApplicationControl appControl,
      RenderEvents renderEvents,
      CursorController cursor,
      Provider<Toolbox> toolboxProvider,
      InputMultiplexer inputMultiplexer,
      MeasureLogger logger) {
    return new ToolboxController(
        appControl, renderEvents, cursor, toolboxProvider, inputMultiplexer, logger);
  }
}
