/*
 * Builds GcoreScope values: the nested Builder records a URI through setScopeUri, and build passes
 * it to the private constructor of a new GcoreScopeImpl.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.libraries.gcoreclient.common.api.GcoreScope;

/**
 * GcoreScope implementation holding the scope URI.
 *
 */
public class GcoreScopeImpl implements GcoreScope {

  String scopeUri;

  public String getScopeUri() {
    return this.scopeUri;
  }

  private GcoreScopeImpl(String scopeUri) {
    this.scopeUri = scopeUri;
  }

  /**
   * Builder object for creating GcoreScope.
   */
  public static class Builder implements GcoreScope.Builder {
    /**
     * Starts as null, so calling build without setScopeUri yields a scope whose getScopeUri
     * returns null.
     */
    String scopeUri = null;

    public GcoreScope.Builder setScopeUri(String scopeUri) {
      this.scopeUri = scopeUri;
      return this;
    }

    public GcoreScope build() {
      return new GcoreScopeImpl(scopeUri);
    }
  }

}
