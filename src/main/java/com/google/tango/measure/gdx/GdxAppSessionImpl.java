/*
 * Runs the per-frame AR render loop: render() clears the screen, pulls a frame from the ArSession,
 * publishes it through RenderEvents and, when tracking allows, lets subscribers draw into the
 * model and sprite batches. The constructor configures GL and input, subscribes every
 * RenderEventSubscriber and gathers all subscriptions and owned resources into one
 * CompositeDisposable, so dispose() tears the whole session down. Rx subscriptions keep three
 * fields current: whether the AR session is resumed, the smoothed tracking flag, and the active
 * measurement controller, which is rebuilt whenever the application state's measurement mode
 * changes.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPassthrough;
import com.google.tango.measure.ar.ArSession;
import com.google.tango.measure.gdx.gadgets.HeightGadgetController;
import com.google.tango.measure.gdx.gadgets.LengthGadgetController;
import com.google.tango.measure.gdx.gadgets.ToolboxController;
import com.google.tango.measure.plane.PlaneController;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.GdxAppScope;
import com.google.tango.measure.state.MeasurementMode;
import com.google.tango.measure.state.RenderEventSubscriber;
import com.google.tango.measure.state.RenderEvents;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.SerialDisposable;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Main render loop of the measure app.
 */
@GdxAppScope
final class GdxAppSessionImpl implements GdxAppSession {

  private final ArSession arSession;
  private final ArPassthrough arPassthrough;
  private final RenderEvents renderEvents;
  private final ModelBatch modelBatch;
  private final SpriteBatch spriteBatch;
  private final ShapeRenderer shapeRenderer;

  /**
   * Owns the active controller; set() disposes the previous one when a new one is installed, and
   * disposing the session disposes the current one.
   */
  private final SerialDisposable measurementControllerDisposable;

  private MeasurementController<?> measurementController;

  private final CompositeDisposable sessionDisposables = new CompositeDisposable();
  /**
   * Mirrors the AR session status; until it is true, render() only sets the viewport and clears
   * the screen.
   */
  private boolean arSessionResumed = false;
  /**
   * Last smoothed tracking value; lets overlays keep drawing on frames whose own tracking flag is
   * false.
   */
  private boolean hasBeenTracking = false;

  @Inject
  GdxAppSessionImpl(
      ArSession arSession,
      ArPassthrough arPassthrough,
      RenderEvents renderEvents,
      ModelBatch modelBatch,
      SpriteBatch spriteBatch,
      ShapeRenderer shapeRenderer,
      InputMultiplexer inputMultiplexer,
      GdxScreenshotHandler screenshotHandler,
      MeasurementControllerFactory measurementControllerFactory,
      ToolboxController toolboxController,
      PlaneController planeController,
      ApplicationControl applicationControl,
      Set<RenderEventSubscriber> subscribers,
      @Named("glThread") Scheduler glThreadScheduler) {

    this.arSession = arSession;
    this.arPassthrough = arPassthrough;
    this.renderEvents = renderEvents;
    this.modelBatch = modelBatch;
    this.spriteBatch = spriteBatch;
    this.shapeRenderer = shapeRenderer;
    // Built synchronously from the current mode so a controller exists before any state emission;
    // a mode of AREA or VOLUME here throws AssertionError.
    this.measurementController =
        measurementControllerFactory.create(applicationControl.getAppState().getMeasurementMode());

    measurementControllerDisposable = new SerialDisposable(measurementController);

    Gdx.input.setInputProcessor(inputMultiplexer);
    Gdx.app.setLogLevel(Application.LOG_DEBUG);
    // Clear color (dark blue, opaque) shown wherever render() draws nothing else.
    Gdx.gl.glClearColor(0, 0, 0.3f, 1);

    // Everything added here is released when the session is disposed.
    for (RenderEventSubscriber observer : subscribers) {
      // Each subscriber receives the same RenderEvents, and its subscription is owned by the
      // session.
      Disposable subscription = observer.subscribeRenderEvents(renderEvents);
      sessionDisposables.add(subscription);
    }

    // arPassthrough and screenshotHandler are added as Disposables themselves, and the three
    // batches are disposed through actions, so the session owns their release.
    sessionDisposables.addAll(
        arSession
            .getStatus()
            .subscribe(status -> arSessionResumed = status.isResumed()),
        arPassthrough,
        Disposables.fromAction(modelBatch::dispose),
        Disposables.fromAction(spriteBatch::dispose),
        Disposables.fromAction(shapeRenderer::dispose),
        toolboxController.startControlling(),
        planeController.startRendering(applicationControl, renderEvents),
        measurementControllerDisposable,
        screenshotHandler,
        setUpController(applicationControl, glThreadScheduler, measurementControllerFactory),
        setUpHasBeenTracking(renderEvents));
  }


  private Disposable setUpHasBeenTracking(RenderEvents renderEvents){
    return renderEvents.getSmoothedIsTrackings().subscribe(isTracking -> hasBeenTracking = isTracking);
  }

  private Disposable setUpController(ApplicationControl applicationControl,
      Scheduler glThreadScheduler,
      MeasurementControllerFactory controllerFactory) {
    // distinctUntilChanged rebuilds the controller only when the mode actually changes, and
    // observeOn moves creation and swapping onto the GL-thread scheduler.
    return applicationControl
        .getAppStates()
        .map(ApplicationState::getMeasurementMode)
        .distinctUntilChanged()
        .observeOn(glThreadScheduler)
        .map(controllerFactory::create)
        .subscribe(nextController -> {
          // Installing first disposes the old controller, before the field points at the new one.
          measurementControllerDisposable.set(nextController);
          measurementController = nextController;
        });
  }

  @Override
  public void resize(int width, int height) {
    // Maps the 2D batches to pixel coordinates with the origin at bottom-left, e.g. 1080x1920
    // spans x 0..1080 and y 0..1920; the model batch uses the AR camera instead.
    spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
    shapeRenderer.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
  }

  @Override
  public void render() {
    // Viewport and clear run before any early return, so frames without AR data still show a
    // cleared screen.
    Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

    if (!arSessionResumed) {
      return;
    }

    ArFrame arFrame = arSession.update();

    // Published even when invalid, so subscribers see every frame the session returns.
    renderEvents.publishArFrame(arFrame);

    if (!arFrame.isValid()) {
      return;
    }
    arPassthrough.renderArBackground(arFrame);

    // Overlays are skipped only when both the current frame and the smoothed flag report no
    // tracking.
    if (!arFrame.isTracking() && !hasBeenTracking) {
      return;
    }

    modelBatch.begin(arFrame.getCamera());
    renderEvents.publishModelBatch(modelBatch);
    modelBatch.end();

    // Sprites are drawn after the 3D models, so 2D content lands on top.
    spriteBatch.begin();
    renderEvents.publishSpriteBatch(spriteBatch);
    spriteBatch.end();
  }

  @Override
  public void dispose() {
    sessionDisposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return sessionDisposables.isDisposed();
  }

  static final class MeasurementControllerFactory {

    private final Provider<? extends MeasurementController<?>> lengthControllerProvider;
    private final Provider<? extends MeasurementController<?>> heightControllerProvider;

    @Inject
    MeasurementControllerFactory(
        Provider<LengthGadgetController> lengthControllerProvider,
        Provider<HeightGadgetController> heightControllerProvider) {

      this.lengthControllerProvider = lengthControllerProvider;
      this.heightControllerProvider = heightControllerProvider;
    }

    /**
     * AREA and VOLUME throw AssertionError, as does any other mode not listed.
     */
    MeasurementController<?> create(MeasurementMode mode) {
      switch (mode) {
        case LENGTH:
          return lengthControllerProvider.get();
        case HEIGHT:
          return heightControllerProvider.get();
        case AREA:
        case VOLUME:
          throw new AssertionError("Unused case");
        default:
          throw new AssertionError("Unhandled case");
      }
    }
  }
}
