package com.google.android.libraries.gcoreclient.common.impl;

/**
 * Dagger module for the bindings of the common gc* library.
 */
@dagger.Module(
    complete = false,
    library = true)
public interface GcoreCommonDaggerModule {}
