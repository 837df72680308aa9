package com.google.android.libraries.gcoreclient.common;

import android.os.Bundle;

/**
 * Callback interfaces for a client connecting to Google Play services.
 **/
public interface GooglePlayServicesClient {

  /**
   * Receives callbacks when the client connects to or disconnects from Google Play services.
   **/
  public interface ConnectionCallbacks {

    /**
     * Called when the client is successfully connected.
     *
     * @param dataBundle additional data provided when the connection is completed, if any
     **/
    void onConnected(Bundle dataBundle);

    /**
     * Called when the connection to the client is dropped.
     **/
    void onDisconnected();
  }


  /**
   * Receives a callback when an attempt to connect to Google Play services fails.
   **/
  public interface OnConnectionFailedListener {

    /**
     * Called if an attempt to connect to Google Play services fails.
     *
     * @param result a {@link GcoreConnectionResult} describing the failure
     **/
    void onConnectionFailed(GcoreConnectionResult result);
  }
}
