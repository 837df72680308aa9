package com.google.tango.measure.ar;

import io.reactivex.disposables.Disposable;

/**
 * Wraps a platform Trackable.
 */
public interface ArAnchor extends ArTrackable<ArAnchor>, Disposable {}
