// Stand-in for Play services' feedback API (the service is Google Play services, which this
// machine doesn't have): product specific data that a report collects when it is sent.
package com.google.android.gms.feedback;

import android.util.Pair;

import java.util.List;

public class BaseFeedbackProductSpecificData {
  public List<Pair<String, String>> getAsyncFeedbackPsd() {
    return null;
  }

  public List<FileTeleporter> getAsyncFeedbackPsbd() {
    return null;
  }
}
