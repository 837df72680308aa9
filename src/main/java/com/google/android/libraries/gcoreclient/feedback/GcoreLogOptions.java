package com.google.android.libraries.gcoreclient.feedback;

/**
 * (See {@link FeedbackOptions.LogOptions}.
 */
public interface GcoreLogOptions {

  /**
   * Builder for {@link GcoreLogOptions}.
   */
  public interface Builder {

    /**
     * @see FeedbackOptions.LogOptions.Builder#setSystemLogFilter(String)
     */
   Builder setSystemLogFilter(String filter);

    /**
     * @see FeedbackOptions.LogOptions.Builder#setRadioLogsIncluded(boolean)
     */
    Builder setRadioLogsIncluded(boolean include);

    /**
     * @see FeedbackOptions.LogOptions.Builder#build
     */
    GcoreLogOptions build();
  }
}
