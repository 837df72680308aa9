// Stand-in for Play services' feedback API (the service is Google Play services, which this
// machine doesn't have): which device logs a report includes.
package com.google.android.gms.feedback;

public class LogOptions {
  final String systemLogFilter;
  final boolean radioLogsIncluded;

  private LogOptions(String systemLogFilter, boolean radioLogsIncluded) {
    this.systemLogFilter = systemLogFilter;
    this.radioLogsIncluded = radioLogsIncluded;
  }

  @Override
  public String toString() {
    return "log filter " + systemLogFilter + (radioLogsIncluded ? " with radio logs" : "");
  }

  public static class Builder {
    private String systemLogFilter;
    private boolean radioLogsIncluded;

    public Builder setSystemLogFilter(String systemLogFilter) {
      this.systemLogFilter = systemLogFilter;
      return this;
    }

    public Builder setRadioLogsIncluded(boolean radioLogsIncluded) {
      this.radioLogsIncluded = radioLogsIncluded;
      return this;
    }

    public LogOptions build() {
      return new LogOptions(systemLogFilter, radioLogsIncluded);
    }
  }
}
