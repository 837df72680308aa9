/*
 * Creates length gadget controllers from nine providers. get() and provideInstance resolve each
 * provider at call time, run the constructor, and then apply the base-class render-event member
 * injection. create only wraps the providers. newLengthGadgetController runs the constructor
 * directly and skips the member injection, so a caller of that path has to perform the injection
 * itself.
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

public final class LengthGadgetController_Factory
    implements Factory<LengthGadgetController> {
  /**
   * Providers are stored unresolved, so no dependency is obtained until get() is called.
   */
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<CursorController> cursorProvider;

  private final Provider<LengthGadget> gadgetProvider;

  private final Provider<SegmentLabel> labelProvider;

  private final Provider<Pool<HitResult>> hitResultPoolProvider;

  private final Provider<InputMultiplexer> inputMultiplexerProvider;

  private final Provider<MeasureLogger> loggerProvider;

  private final Provider<UiConfig> uiConfigProvider;

  public LengthGadgetController_Factory(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<LengthGadget> gadgetProvider,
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
  public LengthGadgetController get() {
    return provideInstance(
        appControlProvider,
        renderEventsProvider,
        cursorProvider,
        gadgetProvider,
        labelProvider,
        hitResultPoolProvider,
        inputMultiplexerProvider,
        loggerProvider,
        uiConfigProvider);
  }

  /**
   * Calls get() on each provider every time, so whether two controllers share a dependency depends
   * on that provider's scoping.
   */
  public static LengthGadgetController provideInstance(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<LengthGadget> gadgetProvider,
      Provider<SegmentLabel> labelProvider,
      Provider<Pool<HitResult>> hitResultPoolProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<MeasureLogger> loggerProvider,
      Provider<UiConfig> uiConfigProvider) {
    LengthGadgetController instance =
        new LengthGadgetController(
            appControlProvider.get(),
            renderEventsProvider.get(),
            cursorProvider.get(),
            gadgetProvider.get(),
            labelProvider.get(),
            hitResultPoolProvider.get(),
            inputMultiplexerProvider.get(),
            loggerProvider.get(),
            uiConfigProvider.get());
    // App control and render events are fetched from their providers a second time here. With
    // unscoped providers, these can be different objects from the ones the constructor received.
    MeasurementController_MembersInjector.injectSubscribeRenderEvents(
        instance, appControlProvider.get(), renderEventsProvider.get());
    return instance;
  }

  public static LengthGadgetController_Factory create(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<CursorController> cursorProvider,
      Provider<LengthGadget> gadgetProvider,
      Provider<SegmentLabel> labelProvider,
      Provider<Pool<HitResult>> hitResultPoolProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<MeasureLogger> loggerProvider,
      Provider<UiConfig> uiConfigProvider) {
    return new LengthGadgetController_Factory(
        appControlProvider,
        renderEventsProvider,
        cursorProvider,
        gadgetProvider,
        labelProvider,
        hitResultPoolProvider,
        inputMultiplexerProvider,
        loggerProvider,
        uiConfigProvider);
  }

  /**
   * The gadget is typed as Object and cast, so anything that is not a LengthGadget fails with
   * ClassCastException. This path does not inject the base-class members.
   */
  public static LengthGadgetController newLengthGadgetController(
      ApplicationControl appControl,
      RenderEvents renderEvents,
      CursorController cursor,
      Object gadget,
      SegmentLabel label,
      Pool<HitResult> hitResultPool,
      InputMultiplexer inputMultiplexer,
      MeasureLogger logger,
      UiConfig uiConfig) {
    return new LengthGadgetController(
        appControl,
        renderEvents,
        cursor,
        (LengthGadget) gadget,
        label,
        hitResultPool,
        inputMultiplexer,
        logger,
        uiConfig);
  }
}
