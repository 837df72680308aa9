// Stand-in for Play services' FeedbackClient: the feedback service is Google Play services, a
// separate program this machine doesn't have. The client hands each report on where a run can see
// it, the log (tag "FeedbackClient"), and completes at once.
package com.google.android.gms.feedback;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FeedbackClient {
  private static final String TAG = "FeedbackClient";

  private final Context context;

  public FeedbackClient(Context context) {
    this.context = context;
  }

  /** Opens the feedback screen with the report; here, writes the report to the log. */
  public Task<Void> startFeedback(FeedbackOptions options) {
    Log.i(TAG, "Feedback from " + context.getPackageName() + ": " + report(options));
    return Tasks.forResult(null);
  }

  /** Sends the report without asking the user. */
  public Task<Void> silentSendFeedback(FeedbackOptions options) {
    Log.i(TAG, "Silent feedback from " + context.getPackageName() + ": " + report(options));
    return Tasks.forResult(null);
  }

  private static String report(FeedbackOptions options) {
    return options == null ? "no options" : options.report();
  }
}
