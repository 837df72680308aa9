// Stand-in for Play services' feedback API (the service is Google Play services, which this
// machine doesn't have): what a feedback report holds, built by Builder, or by CrashBuilder for a
// crash report.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds what a feedback report carries, filled in through Builder, or through CrashBuilder, which
 * adds one formatted line such as "Cls: msg at A.run(A.java:7)" with the stack trace after a
 * newline. build() copies the builder's product specific data Bundle and file list, so later
 * builder calls don't change a report already built. report() flattens everything into one
 * comma-joined line: the account is left out when PII is excluded, key-value pairs from the async
 * and PII-free data overwrite equal keys already added, and extra files come from the async data
 * alone.
 */
public class FeedbackOptions {
  private final Bitmap screenshot;
  private final String description;
  private final String categoryTag;
  private final String accountInUse;
  private final boolean excludePii;
  private final Bundle psd;
  private final List<FileTeleporter> files;
  private final BaseFeedbackProductSpecificData asyncPsd;
  private final BaseFeedbackProductSpecificData piiFreePsd;
  private final ThemeSettings themeSettings;
  private final LogOptions logOptions;
  private final String crash;

  private FeedbackOptions(Builder builder, String crash) {
    screenshot = builder.screenshot;
    description = builder.description;
    categoryTag = builder.categoryTag;
    accountInUse = builder.accountInUse;
    excludePii = builder.excludePii;
    psd = new Bundle(builder.psd);
    files = new ArrayList<>(builder.files);
    asyncPsd = builder.asyncPsd;
    piiFreePsd = builder.piiFreePsd;
    themeSettings = builder.themeSettings;
    logOptions = builder.logOptions;
    this.crash = crash;
  }

  /** The report as one line, collecting the product specific data that is gathered on sending. */
  String report() {
    List<String> parts = new ArrayList<>();
    parts.add(
        screenshot == null
            ? "no screenshot"
            : "screenshot " + screenshot.getWidth() + "x" + screenshot.getHeight());
    if (description != null) {
      parts.add("description \"" + description + "\"");
    }
    if (categoryTag != null) {
      parts.add("category " + categoryTag);
    }
    if (accountInUse != null && !excludePii) {
      parts.add("account " + accountInUse);
    }
    Bundle data = new Bundle(psd);
    for (BaseFeedbackProductSpecificData async : new BaseFeedbackProductSpecificData[] {asyncPsd, piiFreePsd}) {
      if (async != null && async.getAsyncFeedbackPsd() != null) {
        for (Pair<String, String> pair : async.getAsyncFeedbackPsd()) {
          data.putString(pair.first, pair.second);
        }
      }
    }
    for (String key : data.keySet()) {
      parts.add(key + "=" + data.get(key));
    }
    List<FileTeleporter> attachments = new ArrayList<>(files);
    if (asyncPsd != null && asyncPsd.getAsyncFeedbackPsbd() != null) {
      attachments.addAll(asyncPsd.getAsyncFeedbackPsbd());
    }
    for (FileTeleporter file : attachments) {
      parts.add("file " + file);
    }
    if (logOptions != null) {
      parts.add(logOptions.toString());
    }
    if (themeSettings != null) {
      parts.add("theme " + themeSettings.theme);
    }
    if (crash != null) {
      parts.add("crash " + crash);
    }
    return String.join(", ", parts);
  }

  public static class Builder {
    private Bitmap screenshot;
    private String description;
    private String categoryTag;
    private String accountInUse;
    private boolean excludePii;
    private final Bundle psd = new Bundle();
    private final List<FileTeleporter> files = new ArrayList<>();
    private BaseFeedbackProductSpecificData asyncPsd;
    private BaseFeedbackProductSpecificData piiFreePsd;
    private ThemeSettings themeSettings;
    private LogOptions logOptions;

    public Builder setScreenshot(Bitmap screenshot) {
      this.screenshot = screenshot;
      return this;
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setCategoryTag(String categoryTag) {
      this.categoryTag = categoryTag;
      return this;
    }

    public Builder setAccountInUse(String accountInUse) {
      this.accountInUse = accountInUse;
      return this;
    }

    public Builder setExcludePii(boolean excludePii) {
      this.excludePii = excludePii;
      return this;
    }

    public Builder addPsd(String key, String value) {
      psd.putString(key, value);
      return this;
    }

    public Builder addPsdBundle(Bundle bundle) {
      psd.putAll(bundle);
      return this;
    }

    public Builder addPsdForSilentFeedback(String key, String value, boolean psdHasNoPii) {
      return addPsd(key, value);
    }

    public Builder addPsdsForSilentFeedback(Map<String, String> psds, boolean psdHasNoPii) {
      for (Map.Entry<String, String> entry : psds.entrySet()) {
        addPsd(entry.getKey(), entry.getValue());
      }
      return this;
    }

    public Builder addProductSpecificBinaryData(String fileName, String mimeType, byte[] data) {
      files.add(new FileTeleporter(data, mimeType, fileName));
      return this;
    }

    public Builder addPsbdForSilentFeedback(
        String fileName, String mimeType, byte[] data, boolean psdHasNoPii) {
      return addProductSpecificBinaryData(fileName, mimeType, data);
    }

    public Builder setPsd(BaseFeedbackProductSpecificData asyncPsd) {
      this.asyncPsd = asyncPsd;
      return this;
    }

    public Builder setPiiFreePsd(BaseFeedbackProductSpecificData piiFreePsd) {
      this.piiFreePsd = piiFreePsd;
      return this;
    }

    public Builder setThemeSettings(ThemeSettings themeSettings) {
      this.themeSettings = themeSettings;
      return this;
    }

    public Builder setLogOptions(LogOptions logOptions) {
      this.logOptions = logOptions;
      return this;
    }

    public FeedbackOptions build() {
      return new FeedbackOptions(this, null);
    }
  }

  /** Builds the report of a crash: where it was thrown, and its exception. */
  public static class CrashBuilder extends Builder {
    private String exceptionClassName;
    private String exceptionMessage;
    private String throwClassName;
    private String throwMethodName;
    private String throwFileName;
    private int throwLineNumber;
    private String stackTrace;

    public CrashBuilder setExceptionClassName(String exceptionClassName) {
      this.exceptionClassName = exceptionClassName;
      return this;
    }

    public CrashBuilder setExceptionMessage(String exceptionMessage) {
      this.exceptionMessage = exceptionMessage;
      return this;
    }

    public CrashBuilder setThrowClassName(String throwClassName) {
      this.throwClassName = throwClassName;
      return this;
    }

    public CrashBuilder setThrowMethodName(String throwMethodName) {
      this.throwMethodName = throwMethodName;
      return this;
    }

    public CrashBuilder setThrowFileName(String throwFileName) {
      this.throwFileName = throwFileName;
      return this;
    }

    public CrashBuilder setThrowLineNumber(int throwLineNumber) {
      this.throwLineNumber = throwLineNumber;
      return this;
    }

    public CrashBuilder setStackTrace(String stackTrace) {
      this.stackTrace = stackTrace;
      return this;
    }

    @Override
    public FeedbackOptions build() {
      String crash =
          exceptionClassName + ": " + exceptionMessage + " at " + throwClassName + "."
              + throwMethodName + "(" + throwFileName + ":" + throwLineNumber + ")"
              + (stackTrace == null ? "" : "\n" + stackTrace);
      return new FeedbackOptions(this, crash);
    }
  }
}
