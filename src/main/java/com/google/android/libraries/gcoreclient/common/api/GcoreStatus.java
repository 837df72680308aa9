package com.google.android.libraries.gcoreclient.common.api;

/**
 * The status of a request, itself the result of requests that return nothing else.
 */
public interface GcoreStatus extends GcoreResult {}
