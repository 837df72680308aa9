/*
 * Turns screen taps into lists of AR plane hit results. Subscribing to the observable registers a
 * gesture detector on the input multiplexer and starts tracking the latest AR frame. Each tap is
 * hit-tested against that frame, and the hits are emitted. Disposing the subscription removes the
 * detector and stops frame tracking.
 */
package com.google.tango.measure.plane;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlaneHitResult;
import com.google.tango.measure.state.RenderEvents;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

class PlaneGestures {
  private final Observable<List<ArPlaneHitResult>> planeTapHits;

  @Inject
  PlaneGestures(
      InputMultiplexer inputMultiplexer,
      RenderEvents renderEvents) {
    this.planeTapHits = planeTapHitsObservable(inputMultiplexer, renderEvents);
  }

  Observable<List<ArPlaneHitResult>> getPlaneTapHits() {
    return planeTapHits;
  }

  private static Observable<List<ArPlaneHitResult>> planeTapHitsObservable(
      InputMultiplexer inputs, RenderEvents events) {
    // Nothing is registered until something subscribes; each subscriber gets its own listener and
    // detector, so two subscribers put two detectors in the multiplexer.
    return Observable.create(
        emitter -> {
          Listener listener = new Listener(emitter::onNext);
          emitter.setDisposable(listener.subscribe(inputs, events));
        });
  }

  private static class Listener extends GestureDetector.GestureAdapter {
    /**
     * Starts as the invalid frame so that taps arriving before the first frame are ignored.
     */
    ArFrame currentFrame = ArFrame.INVALID;
    final Consumer<List<ArPlaneHitResult>> planeHitsConsumer;

    Listener(Consumer<List<ArPlaneHitResult>> planeHitsConsumer) {
      this.planeHitsConsumer = planeHitsConsumer;
    }

    Disposable subscribe(InputMultiplexer inputs, RenderEvents events) {
      // Each listener gets its own detector.
      GestureDetector detector = new GestureDetector(this);

      inputs.addProcessor(detector);
      return new CompositeDisposable(
          events.getArFrames().subscribe(frame -> currentFrame = frame),
          Disposables.fromAction(() -> inputs.removeProcessor(detector)));
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
      ArFrame frame = currentFrame;
      if (!frame.isValid()) {
        return false;
      }
      final List<ArPlaneHitResult> hitResults;
      try {
        hitResults = frame.planeHitTest(x, y);
        planeHitsConsumer.accept(hitResults);
      } catch (Exception e) {
        // If hit testing or the consumer throws, just skip the event.
        return false;
      }
      // Returning true only when something was hit marks the tap as handled, so a miss still
      // reaches later processors in the multiplexer.
      return !hitResults.isEmpty();
    }
  }
}
