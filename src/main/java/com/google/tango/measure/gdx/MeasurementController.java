package com.google.tango.measure.gdx;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.FrameData;
import com.google.tango.measure.state.RenderEvents;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Controls updating the game/render loop for a single measurement state.
 */
public abstract class MeasurementController<T extends ApplicationState<T>> implements Disposable {
    /**
     * Selects which state's frame data this controller receives.
     */
    private final Class<T> type;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MeasurementController(Class<T> measurementType) {
        this.type = measurementType;
    }

    /**
     * Member injection runs after the constructor, so subclass fields set there are ready before
     * these subscriptions start.
     */
    @Inject
    final void subscribeRenderEvents(ApplicationControl appControl, RenderEvents renderEvents) {
        // Subscribe to frame events.
        Observable<FrameData<T>> frameDataObservable =
                renderEvents.<T>getFrameData(appControl, getType());
        // All three subscriptions share one composite, so dispose() ends frame updates and both
        // render callbacks together.
        manageDisposable(frameDataObservable
                .subscribe(data -> onFrameUpdate(data.getFrame(), data.getState())));

        // Subscribe to render requests.
        manageDisposable(renderEvents.getModelBatches().subscribe(this::onRenderModels));
        manageDisposable(renderEvents.getSpriteBatches().subscribe(this::onRenderUi));
    }

    /**
     * Called every time a new {@link ArFrame} is received.
     */
    protected abstract void onFrameUpdate(ArFrame frame, T state);

    /**
     * If this measurement is using a 3D model, then it will be rendered here.
     */
    protected abstract void onRenderModels(ModelBatch batch);

    /**
     * UI can be rendered here.
     */
    protected abstract void onRenderUi(SpriteBatch batch);

    final Class<T> getType() {
        return type;
    }

    /**
     * Subclasses register their own subscriptions here. Anything added after dispose() is disposed
     * immediately by the composite.
     */
    protected final void manageDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public final boolean isDisposed() {
        return disposables.isDisposed();
    }

    @Override
    public final void dispose() {
        disposables.dispose();
    }
}
