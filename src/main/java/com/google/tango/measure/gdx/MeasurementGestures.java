package com.google.tango.measure.gdx;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.collision.Ray;
import com.google.auto.value.AutoValue;
import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Provides an {@link Observable} subscription to the user's interaction with the measurement
 * portion of the UI.
 */
class MeasurementGestures {
    private final Observable<MeasurementGestures.MeasurementGesture> measurementGestures;

    @Inject
    MeasurementGestures(ApplicationControl applicationControl, InputMultiplexer inputMultiplexer, Camera camera) {
        // Each subscriber registers its own GestureDetector with the multiplexer, and disposing
        // that subscription removes the detector.
        Observable<MeasurementGesture> rawGestures = Observable.create(emitter -> {
            Listener listener = new Listener(emitter, camera);
            // When the emitter is disposed, so is the registration.
            emitter.setDisposable(listener.register(inputMultiplexer));
        });

        // Gestures flow only while isMeasuring is true. When it turns false, switchMap drops
        // rawGestures, which removes the detector. distinctUntilChanged stops repeated equal
        // states from re-registering the detector.
        measurementGestures = applicationControl.getAppStates()
                .map(ApplicationState::isMeasuring)
                .distinctUntilChanged()
                .switchMap(measuring -> measuring ? rawGestures : Observable.never());
    }

    /**
     * Returns an {@link Observable} that emits {@link MeasurementGesture}s while measuring is
     * happening.
     */
    Observable<MeasurementGesture> getMeasurementGestures() {
        return measurementGestures;
    }

    private static final class Listener extends GestureDetector.GestureAdapter {
        private final ObservableEmitter<MeasurementGesture> emitter;
        private final Camera camera;

        Listener(ObservableEmitter<MeasurementGesture> emitter, Camera camera) {
            this.emitter = emitter;
            this.camera = camera;
        }

        /**
         * Each registration creates its own detector, so removal takes out only this one.
         */
        Disposable register(InputMultiplexer inputs) {
            GestureDetector detector = new GestureDetector(this);
            inputs.addProcessor(detector);
            return Disposables.fromAction(() -> inputs.removeProcessor(detector));
        }

        @Override
        public boolean touchDown(float x, float y, int pointer, int button) {
            if (pointer > 0) {
                // Only listen to first finger.
                return false;
            }

            // Takes screen coordinates as GestureDetector reports them, with the origin at the top
            // left.
            Ray ray = camera.getPickRay(x, y);
            emitter.onNext(MeasurementGesture.create(GestureType.DOWN, ray));
            // Returning true marks the touch as handled by this processor.
            return true;
        }

        @Override
        public boolean pan(float x, float y, float deltaX, float deltaY) {
            // This is only called while the user has a finger down on the screen.
            Ray ray = camera.getPickRay(x, y);
            emitter.onNext(MeasurementGesture.create(GestureType.MOVE, ray));
            return true;
        }

        @Override
        public boolean panStop(float x, float y, int pointer, int button) {
            // This is only called after the user has put a finger down on the screen.
            Ray ray = camera.getPickRay(x, y);
            emitter.onNext(MeasurementGesture.create(GestureType.UP, ray));
            return true;
        }
    }

    /**
     * Value type whose equality covers both the gesture type and the ray.
     */
    @AutoValue
    abstract static class MeasurementGesture {
        @VisibleForTesting
        static MeasurementGesture create(GestureType type, Ray ray) {
            return new AutoValue_MeasurementGestures_MeasurementGesture(type, ray);
        }

        abstract GestureType getType();

        abstract Ray getRay();
    }

    enum GestureType {
        /**
         * DOWN comes from touchDown, MOVE from each pan step, and UP from panStop.
         */
        DOWN, MOVE, UP
    }
}
