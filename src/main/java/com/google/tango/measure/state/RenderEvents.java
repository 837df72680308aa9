package com.google.tango.measure.state;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.google.tango.measure.ar.ArFrame;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Main class through which state flows during rendering. It acts as an intermediary for the state
 * that is produced while rendering, so that the rest of processing can happen with Rx chaining.
 */
@Singleton
public final class RenderEvents {
  /**
   * Debounce window in milliseconds. A tracking change must hold this long before
   * getSmoothedIsTrackings emits it.
   */
  private static final long TRACKING_LOST_BUFFER = 300L; // ms
  /**
   * PublishSubject keeps nothing for late subscribers. Anyone subscribing after a frame is
   * published never sees that frame.
   */
  private final PublishSubject<ArFrame> arFramesSubject = PublishSubject.create();
  private final PublishSubject<ModelBatch> modelBatchSubject = PublishSubject.create();
  private final PublishSubject<SpriteBatch> spriteBatchSubject = PublishSubject.create();

  @Inject
  public RenderEvents() {}

  /** Stream of AR frames. */
  public Observable<ArFrame> getArFrames() {
    return arFramesSubject;
  }

  /** Stream of AR frames, only including those that are tracking. */
  public Observable<ArFrame> getTrackingFrames() {
    // Frames that are not tracking are dropped here, so every stream built on this one sees only
    // tracking frames.
    return getArFrames().filter(ArFrame::isTracking);
  }

  /**
   * Stream of tracking state, where short intervals of untracked frames have been smoothed out.
   */
  public Observable<Boolean> getSmoothedIsTrackings() {
    // distinctUntilChanged comes first, so only changes reach debounce. If tracking is lost for
    // 200 ms and then returns, the false is cancelled and never emitted.
    return arFramesSubject
        .map(ArFrame::isTracking)
        .distinctUntilChanged()
        .debounce(TRACKING_LOST_BUFFER, TimeUnit.MILLISECONDS);
  }

  /** Produces FrameData for all ApplicationStates in the app. */
  public Observable<FrameData<? extends ApplicationState<?>>> getFrameData(
      ApplicationControl appControl) {
    Observable<ApplicationState<?>> states = appControl.getAppStates();
    // withLatestFrom drops frames that arrive before states has emitted its first value.
    return getTrackingFrames().withLatestFrom(states, FrameData::create);
  }

  /** Produces FrameData for a specific AppState type. */
  public <T extends ApplicationState<T>> Observable<FrameData<T>> getFrameData(
      ApplicationControl appControl, Class<T> type) {
    Observable<T> states = appControl.getAppStates(type);
    return getTrackingFrames().withLatestFrom(states, FrameData::create);
  }

  /** Adds a frame to the stream. */
  public void publishArFrame(ArFrame frame) {
    // Subscribers run synchronously on the thread that calls this method.
    arFramesSubject.onNext(frame);
  }

  /** Stream of {@link ModelBatch} instances that have rendering calls in them. */
  public Observable<ModelBatch> getModelBatches() {
    return modelBatchSubject;
  }

  /** Adds {@link ModelBatch} instance to the renderable stream. */
  public void publishModelBatch(ModelBatch modelBatch) {
    modelBatchSubject.onNext(modelBatch);
  }

  /** Stream of {@link SpriteBatch} instances that have rendering calls in them. */
  public Observable<SpriteBatch> getSpriteBatches() {
    return spriteBatchSubject;
  }

  /** Adds {@link SpriteBatch} instance to the renderable stream. */
  public void publishSpriteBatch(SpriteBatch spriteBatch) {
    spriteBatchSubject.onNext(spriteBatch);
  }
}
