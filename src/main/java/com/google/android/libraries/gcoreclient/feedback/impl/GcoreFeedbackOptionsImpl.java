/*
 * Builds GMSCore FeedbackOptions behind the gcore feedback options interfaces. Builder forwards
 * each setter to a FeedbackOptions.Builder and converts gcore-typed arguments (theme settings, log
 * options, file teleporters, product-specific data providers) into their GMSCore forms, mostly by
 * casting to the matching Impl class and unwrapping it. CrashBuilder swaps in a crash builder so
 * the inherited setters and the crash-specific ones all fill the same object. build() wraps the
 * result in GcoreFeedbackOptionsImpl, whose unwrap() is how GcoreFeedbackImpl gets the GMSCore
 * options back.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.feedback.BaseFeedbackProductSpecificData;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.FileTeleporter;
import com.google.android.libraries.gcoreclient.feedback.GcoreBaseFeedbackProductSpecificData;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;
import com.google.android.libraries.gcoreclient.feedback.GcoreFileTeleporter;
import com.google.android.libraries.gcoreclient.feedback.GcoreLogOptions;
import com.google.android.libraries.gcoreclient.feedback.GcoreThemeSettings;
import com.google.android.libraries.gcoreclient.help.ThemeSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A GMSCore-API backed implementation for {@code GcoreFeedbackOptions}.
 */
public class GcoreFeedbackOptionsImpl implements BaseGcoreFeedbackOptionsImpl {

  /** A builder for GcoreFeedbackOptions. */
  public static class Builder implements BaseGcoreFeedbackOptionsImpl.Builder {
    /**
     * Package-private and not final so CrashBuilder can replace it; every inherited setter writes
     * to whatever object this field holds at call time.
     */
    FeedbackOptions.Builder builder = new FeedbackOptions.Builder();

    @Override
    public GcoreFeedbackOptions.Builder addProductSpecificBinaryData(
        String fileName, String mimeType, byte[] data) {
      builder.addProductSpecificBinaryData(fileName, mimeType, data);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setExcludePii(boolean excludePii) {
      builder.setExcludePii(excludePii);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setScreenshot(Bitmap bitmap) {
      builder.setScreenshot(bitmap);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setAccountInUse(String accountInUse) {
      builder.setAccountInUse(accountInUse);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setAsyncPsd(
        final GcoreBaseFeedbackProductSpecificData asyncFeedbackPsd) {
      // The adapter reads from asyncFeedbackPsd only when GMSCore calls its getters, so the data
      // is fetched lazily and not copied at this point.
      BaseFeedbackProductSpecificData asyncFeedbackPsdContainer =
          new BaseFeedbackProductSpecificData() {
            @Override
            public List<Pair<String, String>> getAsyncFeedbackPsd() {
              return asyncFeedbackPsd.getAsyncFeedbackPsd();
            }

            @Override
            public List<FileTeleporter> getAsyncFeedbackPsbd() {
              List<GcoreFileTeleporter> gcoreAsyncFeedbackPsbd =
                  asyncFeedbackPsd.getAsyncFeedbackPsbd();
              // A null file list is passed through as null, not turned into an empty list.
              if (gcoreAsyncFeedbackPsbd == null) {
                return null;
              }
              // Each element is cast to GcoreFileTeleporterImpl and unwrapped in order; for
              // example, two items from GcoreFileTeleporterFactoryImpl become a two-element list
              // of their FileTeleporters. An element of any other GcoreFileTeleporter type throws
              // ClassCastException.
              int listSize = gcoreAsyncFeedbackPsbd.size();
              List<FileTeleporter> asyncFeedbackPsbd = new ArrayList<FileTeleporter>(listSize);
              for (int i = 0; i < listSize; i++) {
                GcoreFileTeleporterImpl item =
                    (GcoreFileTeleporterImpl) gcoreAsyncFeedbackPsbd.get(i);
                asyncFeedbackPsbd.add(item.getFileTeleporter());
              }
              return asyncFeedbackPsbd;
            }
          };
      // setPsd holds the adapter, not a snapshot, so later changes to the gcore provider's data
      // show up when GMSCore reads it.
      builder.setPsd(asyncFeedbackPsdContainer);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder addPsd(String key, String value) {
      builder.addPsd(key, value);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder addPsdBundle(Bundle bundle) {
      builder.addPsdBundle(bundle);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setPrimaryThemeColor(String color) {
      // No-op; the primary color is set through setThemeSettings().
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setDescription(String description) {
      builder.setDescription(description);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setCategoryTag(String categoryTag) {
      builder.setCategoryTag(categoryTag);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setThemeSettings(GcoreThemeSettings themeSettings) {
      // Only settings made by GcoreThemeSettingsImpl's factory are accepted; their wrapped GMSCore
      // object is passed as is, so later changes to it still reach these options.
      builder.setThemeSettings(((GcoreThemeSettingsImpl) themeSettings).unwrap());
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setThemeSettings(ThemeSettings themeSettings) {
      // This overload builds a fresh GMSCore ThemeSettings from the color and theme read at call
      // time; later changes to the argument are not seen.
      builder.setThemeSettings(new com.google.android.gms.feedback.ThemeSettings()
          .setPrimaryColor(themeSettings.getPrimaryColor())
          .setTheme(themeSettings.getTheme()));
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setLogOptions(GcoreLogOptions logOptions) {
      // Requires log options built by GcoreLogOptionsImpl.Builder because of the cast.
      builder.setLogOptions(((GcoreLogOptionsImpl) logOptions).unwrap());
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder setPiiFreePsd(final List<Pair<String, String>> psds) {
      // The anonymous provider returns the same list reference it captured, so the caller's later
      // edits to psds are visible when it is read.
      BaseFeedbackProductSpecificData pii =
          new BaseFeedbackProductSpecificData() {
            @Override
            public List<Pair<String, String>> getAsyncFeedbackPsd() {
              return psds;
            }
          };
      builder.setPiiFreePsd(pii);
      return this;
    }

    /**
     * The return type is narrowed to this Builder, which still satisfies the interface's covariant
     * return.
     */
    @Override
    public GcoreFeedbackOptionsImpl.Builder addPsbdForSilentFeedback(
        String fileName, String mimeType, byte[] data, boolean psdHasNoPii) {
      builder.addPsbdForSilentFeedback(fileName, mimeType, data, psdHasNoPii);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder addPsdForSilentFeedback(
        String key, String value, boolean psdHasNoPii) {
      builder.addPsdForSilentFeedback(key, value, psdHasNoPii);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.Builder addPsdsForSilentFeedback(
        Map<String, String> psds, boolean psdHasNoPii) {
      builder.addPsdsForSilentFeedback(psds, psdHasNoPii);
      return this;
    }

    @Override
    public GcoreFeedbackOptions build() {
      // Each call builds from the current state of the wrapped builder, so calling it again after
      // more setters gives a new options object.
      return new GcoreFeedbackOptionsImpl(builder.build());
    }
  }

  /** A crash feedback options builder. */
  public static class CrashBuilder extends GcoreFeedbackOptionsImpl.Builder
      implements BaseGcoreFeedbackOptionsImpl.CrashBuilder {
    /**
     * Field initializers run after the superclass ones, so the inherited field first holds a plain
     * builder and the constructor then replaces it.
     */
    FeedbackOptions.CrashBuilder crashBuilder = new FeedbackOptions.CrashBuilder();

    public CrashBuilder() {
      // After this assignment, inherited setters such as setDescription or addPsd write into the
      // crash builder, and the crash fields and general fields end up in one result.
      builder = crashBuilder;
    }

    @Override
    public GcoreFeedbackOptions.CrashBuilder setExceptionClassName(String exceptionClassName) {
      crashBuilder.setExceptionClassName(exceptionClassName);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.CrashBuilder setThrowFileName(String throwFileName) {
      crashBuilder.setThrowFileName(throwFileName);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.CrashBuilder setThrowLineNumber(int throwLineNumber) {
      crashBuilder.setThrowLineNumber(throwLineNumber);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.CrashBuilder setThrowClassName(String throwClassName) {
      crashBuilder.setThrowClassName(throwClassName);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.CrashBuilder setThrowMethodName(String throwMethodName) {
      crashBuilder.setThrowMethodName(throwMethodName);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.CrashBuilder setStackTrace(String stackTrace) {
      crashBuilder.setStackTrace(stackTrace);
      return this;
    }

    @Override
    public GcoreFeedbackOptions.CrashBuilder setExceptionMessage(String exceptionMessage) {
      crashBuilder.setExceptionMessage(exceptionMessage);
      return this;
    }

    @Override
    public GcoreFeedbackOptions build() {
      // Builds from crashBuilder so the crash-specific fields are included; it is the same object
      // as the inherited builder field.
      return new GcoreFeedbackOptionsImpl(crashBuilder.build());
    }
  }

  /** A factory for Builder instances. */
  public static class BuilderFactory implements BaseGcoreFeedbackOptionsImpl.BuilderFactory {
    /**
     * Always returns a plain Builder, never a CrashBuilder.
     */
    @Override
    public GcoreFeedbackOptions.Builder newBuilder() {
      return new GcoreFeedbackOptionsImpl.Builder();
    }
  }

  private FeedbackOptions options;

  /**
   * Private, so instances come only from the nested builders' build methods.
   */
  private GcoreFeedbackOptionsImpl(FeedbackOptions options) {
    this.options = options;
  }

  public FeedbackOptions unwrap() {
    return options;
  }

  /**
   * Returns null whatever color was set; the builder does not record a primary color string
   * anywhere.
   */
  @Override
  public String getPrimaryThemeColor() {
    return null;
  }

  /**
   * Returns null even when setDescription was called; that value exists only inside the wrapped
   * FeedbackOptions.
   */
  @Override
  public String getDescription() {
    return null;
  }
}
