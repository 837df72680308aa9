package com.google.android.libraries.gcoreclient.firebase.impl;

import dagger.Module;

/**
 * complete = false allows unresolved dependencies; library = true allows unused bindings.
 */
@Module(complete = false, library = true)
public interface GcoreFirebaseDaggerModule {
}
