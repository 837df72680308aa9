/*
 * Builds GdxAppSessionImpl for the injector from one Provider per constructor dependency. create()
 * only stores the providers; each get() calls provideInstance, which asks every provider for a
 * value and runs the session constructor, so no instance is cached here and each call repeats the
 * constructor's side effects on Gdx input, GL state and subscriptions. newGdxAppSessionImpl skips
 * the providers and takes resolved values directly.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.google.tango.measure.ar.ArPassthrough;
import com.google.tango.measure.ar.ArSession;
import com.google.tango.measure.gdx.gadgets.ToolboxController;
import com.google.tango.measure.plane.PlaneController;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEventSubscriber;
import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class GdxAppSessionImpl_Factory implements Factory<GdxAppSessionImpl> {
  /**
   * Supplies the AR session whose status and frames drive render().
   */
  private final Provider<ArSession> sessionProvider;

  private final Provider<ArPassthrough> arPassthroughProvider;

  /**
   * Supplies the RenderEvents hub the session publishes frames and batches through.
   */
  private final Provider<RenderEvents> renderEventsProvider;

  /**
   * Supplies the model batch, which the session begins with the AR camera each frame and disposes
   * on teardown.
   */
  private final Provider<ModelBatch> modelBatchProvider;

  private final Provider<SpriteBatch> spriteBatchProvider;

  private final Provider<ShapeRenderer> shapeRendererProvider;

  /**
   * Supplies the input multiplexer that the session installs as the Gdx input processor.
   */
  private final Provider<InputMultiplexer> inputMultiplexerProvider;

  /**
   * Supplies the screenshot handler, which the session disposes along with itself.
   */
  private final Provider<GdxScreenshotHandler> screenshotHandlerProvider;

  /**
   * Supplies the factory that maps a measurement mode to a controller; it is used both for the
   * initial controller and for later mode changes.
   */
  private final Provider<GdxAppSessionImpl.MeasurementControllerFactory> controllerFactoryProvider;

  private final Provider<ToolboxController> toolboxControllerProvider;

  private final Provider<PlaneController> planeControllerProvider;

  private final Provider<ApplicationControl> appControlProvider;

  /**
   * Supplies the set of subscribers; each one is subscribed to RenderEvents once per constructed
   * session.
   */
  private final Provider<Set<RenderEventSubscriber>> renderEventSubscribersProvider;

  /**
   * Supplies the scheduler that the constructor receives as its glThread-named parameter, on which
   * controllers are created and swapped.
   */
  private final Provider<Scheduler> glThreadSchedulerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public GdxAppSessionImpl_Factory(Provider<ArSession> sessionProvider,
      Provider<ArPassthrough> arPassthroughProvider, Provider<RenderEvents> renderEventsProvider,
      Provider<ModelBatch> modelBatchProvider, Provider<SpriteBatch> spriteBatchProvider,
      Provider<ShapeRenderer> shapeRendererProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<GdxScreenshotHandler> screenshotHandlerProvider,
      Provider<GdxAppSessionImpl.MeasurementControllerFactory> controllerFactoryProvider,
      Provider<ToolboxController> toolboxControllerProvider,
      Provider<PlaneController> planeControllerProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<Set<RenderEventSubscriber>> renderEventSubscribersProvider,
      Provider<Scheduler> glThreadSchedulerProvider) {
    this.sessionProvider = sessionProvider;
    this.arPassthroughProvider = arPassthroughProvider;
    this.renderEventsProvider = renderEventsProvider;
    this.modelBatchProvider = modelBatchProvider;
    this.spriteBatchProvider = spriteBatchProvider;
    this.shapeRendererProvider = shapeRendererProvider;
    this.inputMultiplexerProvider = inputMultiplexerProvider;
    this.screenshotHandlerProvider = screenshotHandlerProvider;
    this.controllerFactoryProvider = controllerFactoryProvider;
    this.toolboxControllerProvider = toolboxControllerProvider;
    this.planeControllerProvider = planeControllerProvider;
    this.appControlProvider = appControlProvider;
    this.renderEventSubscribersProvider = renderEventSubscribersProvider;
    this.glThreadSchedulerProvider = glThreadSchedulerProvider;
  }

  @Override
  public GdxAppSessionImpl get() {
    // Every call constructs a fresh session, so any sharing across calls must come from scoping
    // outside this class.
    return provideInstance(sessionProvider, arPassthroughProvider, renderEventsProvider, modelBatchProvider, spriteBatchProvider, shapeRendererProvider, inputMultiplexerProvider, screenshotHandlerProvider, controllerFactoryProvider, toolboxControllerProvider, planeControllerProvider, appControlProvider, renderEventSubscribersProvider, glThreadSchedulerProvider);
  }

  public static GdxAppSessionImpl provideInstance(Provider<ArSession> sessionProvider,
      Provider<ArPassthrough> arPassthroughProvider, Provider<RenderEvents> renderEventsProvider,
      Provider<ModelBatch> modelBatchProvider, Provider<SpriteBatch> spriteBatchProvider,
      Provider<ShapeRenderer> shapeRendererProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<GdxScreenshotHandler> screenshotHandlerProvider,
      Provider<GdxAppSessionImpl.MeasurementControllerFactory> controllerFactoryProvider,
      Provider<ToolboxController> toolboxControllerProvider,
      Provider<PlaneController> planeControllerProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<Set<RenderEventSubscriber>> renderEventSubscribersProvider,
      Provider<Scheduler> glThreadSchedulerProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the constructor's
    // parameter order, starting with the AR session and ending with the scheduler; any provider
    // that throws aborts construction before the session subscribes to anything.
    return new GdxAppSessionImpl(sessionProvider.get(), arPassthroughProvider.get(), renderEventsProvider.get(), modelBatchProvider.get(), spriteBatchProvider.get(), shapeRendererProvider.get(), inputMultiplexerProvider.get(), screenshotHandlerProvider.get(), controllerFactoryProvider.get(), toolboxControllerProvider.get(), planeControllerProvider.get(), appControlProvider.get(), renderEventSubscribersProvider.get(), glThreadSchedulerProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers; the argument order must match the
   * constructor's so each provider lands in the right field.
   */
  public static GdxAppSessionImpl_Factory create(Provider<ArSession> sessionProvider,
      Provider<ArPassthrough> arPassthroughProvider, Provider<RenderEvents> renderEventsProvider,
      Provider<ModelBatch> modelBatchProvider, Provider<SpriteBatch> spriteBatchProvider,
      Provider<ShapeRenderer> shapeRendererProvider,
      Provider<InputMultiplexer> inputMultiplexerProvider,
      Provider<GdxScreenshotHandler> screenshotHandlerProvider,
      Provider<GdxAppSessionImpl.MeasurementControllerFactory> controllerFactoryProvider,
      Provider<ToolboxController> toolboxControllerProvider,
      Provider<PlaneController> planeControllerProvider,
      Provider<ApplicationControl> appControlProvider,
      Provider<Set<RenderEventSubscriber>> renderEventSubscribersProvider,
      Provider<Scheduler> glThreadSchedulerProvider) {
    return new GdxAppSessionImpl_Factory(sessionProvider, arPassthroughProvider, renderEventsProvider, modelBatchProvider, spriteBatchProvider, shapeRendererProvider, inputMultiplexerProvider, screenshotHandlerProvider, controllerFactoryProvider, toolboxControllerProvider, planeControllerProvider, appControlProvider, renderEventSubscribersProvider, glThreadSchedulerProvider);
  }

  /**
   * Takes already-resolved values; the screenshot handler and controller factory arrive as Object
   * and are cast, so passing anything else fails with ClassCastException.
   */
  public static GdxAppSessionImpl newGdxAppSessionImpl(ArSession arSession,
      ArPassthrough arPassthrough, RenderEvents renderEvents, ModelBatch modelBatch,
      SpriteBatch spriteBatch, ShapeRenderer shapeRenderer, InputMultiplexer inputMultiplexer,
      Object screenshotHandler,
      Object measurementControllerFactory,
      ToolboxController toolboxController, PlaneController planeController,
      ApplicationControl applicationControl, Set<RenderEventSubscriber> subscribers,
      Scheduler glThreadScheduler) {
    // A null for either Object parameter survives the cast and is handed to the constructor as is.
    return new GdxAppSessionImpl(arSession, arPassthrough, renderEvents, modelBatch, spriteBatch, shapeRenderer, inputMultiplexer, (GdxScreenshotHandler) screenshotHandler, (GdxAppSessionImpl.MeasurementControllerFactory) measurementControllerFactory, toolboxController, planeController, applicationControl, subscribers, glThreadScheduler);
  }
}
