/*
 * Logs each plane of the first non-empty set of visible tracked planes seen in the AR frames from
 * the shared RenderEvents. Nothing is logged until startLogging subscribes and registers the
 * subscription with the inherited disposables. Each call adds another subscription.
 */
package com.google.tango.measure.state;

import com.google.errorprone.annotations.CheckReturnValue;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.util.DelegatedDisposable;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/** Logs analytics and other information based upon the user state. */
public class StateLogging extends DelegatedDisposable {
  private final RenderEvents renderEvents;
  private final MeasureLogger logger;

  @Inject
  StateLogging(RenderEvents renderEvents, MeasureLogger logger) {
    this.renderEvents = renderEvents;
    this.logger = logger;
  }

  public void startLogging() {
    getDisposables().add(monitorFirstPlanes(renderEvents, logger));
  }

  @CheckReturnValue
  private Disposable monitorFirstPlanes(RenderEvents renderEvents, MeasureLogger logger) {
    // firstOrError ends the subscription after the first frame whose visible tracked plane list is
    // non-empty, so later frames never log again. If no frame ever shows a plane, nothing is
    // logged.
    return renderEvents
        .getArFrames()
        .map(ArFrame::getVisibleTrackedPlanes)
        .filter(visiblePlanes -> !visiblePlanes.isEmpty())
        .firstOrError()
        .subscribe(
            firstVisiblePlanes -> {
              for (ArPlane plane : firstVisiblePlanes) {
                logger.logFirstPlanesDetected(plane);
              }
            });
  }
}
