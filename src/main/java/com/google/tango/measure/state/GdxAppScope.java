package com.google.tango.measure.state;

import javax.inject.Scope;

/**
 * Scope for objects tied to the GDX app.
 */
@Scope
public @interface GdxAppScope {
}
