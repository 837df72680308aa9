package com.google.tango.measure.android;

import javax.inject.Scope;

/**
 * Scope for objects tied to an activity.
 */
@Scope
public @interface ActivityScope {
}
