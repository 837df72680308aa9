// Stand-in for Play services' Feedback entry point: the feedback service is Google Play services,
// a separate program this machine doesn't have. The API handle exists, but no client can be built
// from it; FeedbackClient does the local part instead.
package com.google.android.gms.feedback;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Feedback {
  private static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<>();

  private static final Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>
      CLIENT_BUILDER =
          new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            @Override
            public Api.Client buildClient(
                Context context,
                Looper looper,
                ClientSettings clientSettings,
                Api.ApiOptions.NoOptions options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
              throw new UnsupportedOperationException(
                  "No Google Play services feedback service on this device; use FeedbackClient");
            }
          };

  public static final Api<Api.ApiOptions.NoOptions> API =
      new Api<>("Feedback.API", CLIENT_BUILDER, CLIENT_KEY);

  private Feedback() {}
}
