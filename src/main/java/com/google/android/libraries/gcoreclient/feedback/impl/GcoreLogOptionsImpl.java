/*
 * Wraps GMSCore LogOptions behind the gcore interface: the nested Builder forwards each setter to
 * a LogOptions.Builder, and build() wraps the result so that GcoreFeedbackOptionsImpl can unwrap
 * it when log options are set.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.gms.feedback.LogOptions;
import com.google.android.libraries.gcoreclient.feedback.GcoreLogOptions;

/**
 * A GMSCore-API based implementation of GcoreLogOptions.
 */
public class GcoreLogOptionsImpl implements BaseGcoreLogOptionsImpl {

  /**
   * A GMSCore-API based implementation of GcoreLogOptions.Builder.
   */
  public static class Builder implements BaseGcoreLogOptionsImpl.Builder {
    private LogOptions.Builder builder = new LogOptions.Builder();

    @Override
    public GcoreLogOptionsImpl.Builder setSystemLogFilter(String systemLogFilter) {
      // The returned builder is stored back, so chaining still works whether the GMSCore builder
      // changes itself or returns a new builder.
      builder = builder.setSystemLogFilter(systemLogFilter);
      return this;
    }

    @Override
    public GcoreLogOptionsImpl.Builder setRadioLogsIncluded(boolean includeRadioLogs) {
      builder = builder.setRadioLogsIncluded(includeRadioLogs);
      return this;
    }

    @Override
    public GcoreLogOptions build() {
      return new GcoreLogOptionsImpl(builder.build());
    }
  }

  private final LogOptions logOptions;

  private GcoreLogOptionsImpl(LogOptions logOptions) {
    this.logOptions = logOptions;
  }

  /**
   * Read by GcoreFeedbackOptionsImpl.Builder.setLogOptions after its cast.
   */
  public LogOptions unwrap() {
    return logOptions;
  }
}
