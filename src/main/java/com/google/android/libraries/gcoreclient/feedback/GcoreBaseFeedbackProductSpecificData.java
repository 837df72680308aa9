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
   * Optional product specific data. Will be collected in a worker thread. By default, null: no PSD
   * is supplied.
   */
  @Nullable
  default List<Pair<String, String>> getAsyncFeedbackPsd() {
    return null;
  }

  /**
   * Optional product specific data. Will be collected in a worker thread. By default, null: no
   * PSBD is supplied.
   */
  @Nullable
  default List<GcoreFileTeleporter> getAsyncFeedbackPsbd() {
    return null;
  }
}
