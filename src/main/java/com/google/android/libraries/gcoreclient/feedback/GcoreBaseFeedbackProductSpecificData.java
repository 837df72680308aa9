package com.google.android.libraries.gcoreclient.feedback;

import android.util.Pair;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Accepts Product Specific Bundle Data (PSBD) and Product Specific Data (PSD) objects inside the
 * package. This class embeds asynchronous methods to get the PSD/PSBD objects
 * so they can be acquired on the worker thread.
 */
public interface GcoreBaseFeedbackProductSpecificData {

  /**
   * Optional product specific data. Will be collected in a worker thread.
   */
  @Nullable
  List<Pair<String, String>> getAsyncFeedbackPsd();

  /**
   * Optional product specific data. Will be collected in a worker thread.
   */
  @Nullable
  List<GcoreFileTeleporter> getAsyncFeedbackPsbd();
}
