package com.google.android.libraries.gcoreclient.common.api;

/**
 * A scope, identified by its URI, for requesting access to resources from GCORE services.
 */
public interface GcoreScope {

  /**
   * {@link Builder} class for creating scope.
   */
  public static interface Builder {
    /**
     * Fully qualified URI of the scope.
     */
    public Builder setScopeUri(String scopeUri);

    /**
     * Creates scope.
     */
    public GcoreScope build();
  }

}
