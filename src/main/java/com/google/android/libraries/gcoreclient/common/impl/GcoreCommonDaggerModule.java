package com.google.android.libraries.gcoreclient.common.impl;

/**
 * Dagger module for the bindings of the common gc* library.
 */
@dagger.Module
public interface GcoreCommonDaggerModule {}
