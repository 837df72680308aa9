/*
 * Builds HeightGadgetController objects for Dagger. The factory holds one Provider per constructor
 * dependency. Each get() pulls a value from every provider, constructs the controller, then runs
 * the MeasurementController member injection that subscribes it to render events. create() is the
 * entry point for wiring, and provideInstance() does the work behind get().
 * newHeightGadgetController() builds the controller straight from resolved values and does not run
 * that injection step.
 */
package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Pool;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.gdx.MeasurementController_MembersInjector;
import com.google.tango.measure.gdx.drawable.SegmentLabel;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.state.UiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() yields a new controller and nothing is cached here, so any sharing of dependencies
 * depends on how the supplied providers are scoped.
 */
public final class HeightGadgetController_Factory
    implements Factory<HeightGadgetController> {
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<CursorController> cursorProvider;

  private final Provider<HeightGadget> gadgetProvider;

  private final Provider<SegmentLabel> labelProvider;

  private final Provider<Pool<HitResult>> hitResultPoolProvider;

  private final Provider<InputMultiplexer> inputMultiplexerProvider;

  private final Provider<MeasureLogger> loggerProvider;

  private final Provider<UiConfig> uiConfigProvider;

  /**
   * Only stores the providers. No dependency is requested until get() runs, so constructing the
   * factory creates none of the controller's collaborators.
   */
  public HeightGadgetController_Factory(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<HeightGadget> gadgetProvider,
      Provider<SegmentLabel> labelProvider,
      Provider<Pool<HitResult>> hitResultPoolProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<MeasureLogger> loggerProvider,
      Provider<UiConfig> uiConfigProvider) {
    this.appControlProvider = appControlProvider;
    this.renderEventsProvider = renderEventsProvider;
    this.cursorProvider = cursorProvider;
    this.gadgetProvider = gadgetProvider;
    this.labelProvider = labelProvider;
    this.hitResultPoolProvider = hitResultPoolProvider;
    this.inputMultiplexerProvider = inputMultiplexerProvider;
    this.loggerProvider = loggerProvider;
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override 
  public HeightGadgetController get() {
    return provideInstance(appControlProvider, renderEventsProvider, cursorProvider, gadgetProvider, labelProvider, hitResultPoolProvider, inputMultiplexerProvider, loggerProvider, uiConfigProvider);
  }

  public static HeightGadgetController provideInstance(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<HeightGadget> gadgetProvider,
      Provider<SegmentLabel> labelProvider,
      Provider<Pool<HitResult>> hitResultPoolProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<MeasureLogger> loggerProvider,
      Provider<UiConfig> uiConfigProvider) {
    HeightGadgetController instance = new HeightGadgetController(appControlProvider.get(), renderEventsProvider.get(), cursorProvider.get(), gadgetProvider.get(), labelProvider.get(), hitResultPoolProvider.get(), inputMultiplexerProvider.get(), loggerProvider.get(), uiConfigProvider.get());
    // Injection must come after construction because it operates on the finished instance.
    // appControlProvider and renderEventsProvider are queried again here rather than reusing the
    // values handed to the constructor.
    MeasurementController_MembersInjector.injectSubscribeRenderEvents(instance, appControlProvider.get(), renderEventsProvider.get());
    return instance;
  }

  /**
   * Static entry point used when wiring the graph; it is equivalent to calling the constructor
   * with the same nine providers.
   */
  public static HeightGadgetController_Factory create(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<HeightGadget> gadgetProvider,
      Provider<SegmentLabel> labelProvider,
      Provider<Pool<HitResult>> hitResultPoolProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<MeasureLogger> loggerProvider,
      Provider<UiConfig> uiConfigProvider) {
    return new HeightGadgetController_Factory(appControlProvider, renderEventsProvider, cursorProvider, gadgetProvider, labelProvider, hitResultPoolProvider, inputMultiplexerProvider, loggerProvider, uiConfigProvider);
  }

  /**
   * Accepts the gadget as Object and casts it, so passing anything but a HeightGadget throws
   * ClassCastException. This path also skips the render-event subscription that provideInstance
   * performs, leaving that call to the caller.
   */
  public static HeightGadgetController newHeightGadgetController(ApplicationControl appControl,
      RenderEvents renderEvents, CursorController cursor, Object gadget, SegmentLabel label,
      Pool<HitResult> hitResultPool, InputMultiplexer inputMultiplexer, MeasureLogger logger,
      UiConfig uiConfig) {
    return new HeightGadgetController(appControl, renderEvents, cursor, (HeightGadget) gadget, label, hitResultPool, inputMultiplexer, logger, uiConfig);
  }
}
