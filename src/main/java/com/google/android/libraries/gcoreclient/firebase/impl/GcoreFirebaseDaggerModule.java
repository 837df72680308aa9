package com.google.android.libraries.gcoreclient.firebase.impl;

import dagger.Module;

/**
 * Dagger module for the bindings of the gcore Firebase library.
 */
@Module
public interface GcoreFirebaseDaggerModule {
}
