package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.Api;
import com.google.android.libraries.gcoreclient.common.api.GcoreApi;

/**
 * Defines an API that allows building and requesting operations from GCORE services, backed by a
 * {@link com.google.android.gms.common.api.Api}.
 *
 */
public interface BaseGcoreApi<O extends BaseGcoreApi.BaseGcoreApiOptions> extends GcoreApi<O> {

  /**
   * Options that wrap the option set of a {@link com.google.android.gms.common.api.Api}.
   */
  static interface BaseGcoreApiOptions extends GcoreApi.GcoreApiOptions {
    /** The empty set of options for a GCORE api. */
    static final class BaseGcoreNoOptions
        implements BaseGcoreApiOptions, GcoreApi.GcoreApiOptions.GcoreNoOptions {}

    /** A base interface to signal that this option set requires no additional configurations. */
    static interface BaseGcoreNotRequiredOptions
        extends BaseGcoreApiOptions, GcoreApi.GcoreApiOptions.GcoreNotRequiredOptions {
      /** Gets a wrapped Api options object to unwrap and use for Gcore apis. */
      public Api.ApiOptions.NotRequiredOptions getApiOptions();
    }

    /**
     * A base interface to signal that this option set has additional configurations, but is not
     * required to use the api.
     */
    static interface BaseGcoreOptional
        extends BaseGcoreApiOptions, GcoreApi.GcoreApiOptions.GcoreOptional {
      /** Gets a wrapped Api options object to unwrap and use for Gcore apis. */
      public Api.ApiOptions.Optional getApiOptions();

    }

    /** A base interface to signal that this option set has additional configurations required. */
    static interface BaseGcoreHasOptions
        extends BaseGcoreApiOptions, GcoreApi.GcoreApiOptions.GcoreHasOptions {
      /** Gets a wrapped Api options object to unwrap and use for Gcore apis. */
      public Api.ApiOptions.HasOptions getApiOptions();
    }
  }

  /** Gets the underlying {@link com.google.android.gms.common.api.Api}. */
  Api getApi();


}
