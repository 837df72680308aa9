package com.google.android.libraries.gcoreclient.common.api;

import android.accounts.Account;

/**
 * Interface to an API for building and requesting operations from GCORE services.
 */
public interface GcoreApi<O extends GcoreApi.GcoreApiOptions> {

  /** The container for the API object's configuration settings. */
  static interface GcoreApiOptions {

    /** A base interface to signal that this option set requires no additional configurations. */
    static interface GcoreNotRequiredOptions extends GcoreApiOptions {}

    /** The empty set of options for a GCORE api. */
    static interface GcoreNoOptions extends GcoreNotRequiredOptions {}

    /**
     * A base interface to signal that this option set has additional configurations but is not
     * required to use the api.
     */
    static interface GcoreOptional extends GcoreHasOptions, GcoreNotRequiredOptions {}

    /** A base interface to signal that this option set has additional configurations required. */
    static interface GcoreHasOptions extends GcoreApiOptions {}

    /**
     * A base interface to signal optional additional configurations which include the caller to
     * specify an account associated with the call.
     */
    static interface GcoreHasAccountOptions extends GcoreHasOptions, GcoreNotRequiredOptions {
      /**
       * Account options extend both GcoreHasOptions and GcoreNotRequiredOptions, so instanceof
       * checks against either parent match them. The account returned here goes with the call.
       */
      public Account getAccount();
    }
  }
}
