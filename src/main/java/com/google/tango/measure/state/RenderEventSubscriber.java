package com.google.tango.measure.state;

import io.reactivex.disposables.Disposable;

/**
 * Callers keep the returned Disposable and dispose it to end the subscription.
 */
public interface RenderEventSubscriber {
    /**
     * Subscribes to the given render events and returns a disposable for the subscription.
     */
    Disposable subscribeRenderEvents(RenderEvents renderEvents);
}
