package com.google.android.libraries.gcoreclient.common.api;

/**
 * A base interface to define a response to a particular GCORE service call.
 *
 */
public interface GcoreResponse<T extends GcoreResult> {}
