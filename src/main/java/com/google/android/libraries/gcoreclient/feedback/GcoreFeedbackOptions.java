package com.google.android.libraries.gcoreclient.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.libraries.gcoreclient.help.ThemeSettings;

import java.util.List;
import java.util.Map;

/**
 * Google Play Gcore feedback options.
 */
public interface GcoreFeedbackOptions {

  /**
   * A builder for Gcore feedback options objects.
   */
  public interface Builder {

    /**
     * @see FeedbackOptions.Builder#setDescription
     */
    GcoreFeedbackOptions.Builder setDescription(String description);

    /**
     * @see FeedbackOptions.Builder#setLogOptions(FeedbackOptions.LogOptions)
     */
    GcoreFeedbackOptions.Builder setLogOptions(GcoreLogOptions logOptions);

    /**
     * @see FeedbackOptions.Builder#setTheme
     */
    GcoreFeedbackOptions.Builder setThemeSettings(GcoreThemeSettings themeSettings);

    /**
     * @see FeedbackOptions.Builder#setTheme
     */
    @Deprecated
    GcoreFeedbackOptions.Builder setThemeSettings(ThemeSettings themeSettings);

    /**
     * @see com.google.android.gms.feedback.FeedbackOptions.Builder#addProductSpecificBinaryData(String,
     *      String, byte[])
     */
    GcoreFeedbackOptions.Builder addProductSpecificBinaryData(
        String tag, String fileName, byte[] psbd);

    /**
     * @see FeedbackOptions.Builder#addPsd(String, String)
     */
    GcoreFeedbackOptions.Builder addPsd(String key, String value);

    /**
     * Adds PSD data from {@code Bundle}.
     * @see FeedbackOptions.Builder#addPsd(String, String)
     */
    GcoreFeedbackOptions.Builder addPsdBundle(Bundle bundle);

    /**
     * Adds optional product specific data (PSD) for silent feedback, used by
     * {@link GcoreFeedback#silentSendFeedback}.
     * @see FeedbackOptions.Builder#addPsdForSilentFeedback(String, String,
     *  boolean)
     */
    GcoreFeedbackOptions.Builder addPsdForSilentFeedback(
        String categoryTag, String key, boolean deleteFileAfterSend);

    /**
     * Adds PSD data from a {@code Map} for silent feedback.
     */
    GcoreFeedbackOptions.Builder addPsdsForSilentFeedback(
        Map<String, String> psd, boolean deleteFilesAfterSend);

    /**
     * @see FeedbackOptions.Builder#addPsbdForSilentFeedback(String, String, byte[], boolean)
     */
    GcoreFeedbackOptions.Builder addPsbdForSilentFeedback(
        String categoryTag, String filename, byte[] psbd, boolean deleteFileAfterSend);

    /**
     * Attaches a screenshot bitmap to the report built by this builder.
     */
    GcoreFeedbackOptions.Builder setScreenshot(Bitmap screenshot);

    /**
     * @see FeedbackOptions.Builder#setPrimaryThemeColor(String)
     */
    GcoreFeedbackOptions.Builder setPrimaryThemeColor(String colorString);

    /**
     * @see FeedbackOptions.Builder#setAccountInUse(String)
     */
    GcoreFeedbackOptions.Builder setAccountInUse(String accountId);

    /**
     * @see FeedbackOptions.Builder#setCategoryTag(String)
     */
    GcoreFeedbackOptions.Builder setCategoryTag(String categoryTag);

    /**
     * @see FeedbackOptions.Builder#setExcludePii(boolean)
     */
    GcoreFeedbackOptions.Builder setExcludePii(boolean exclude);

    /**
     * Adds additional PSD that does not contain PII to the feedback session.
     * Replaced by {@link #setAsyncPsd(GcoreBaseFeedbackProductSpecificData)}.
     */
    @Deprecated
    GcoreFeedbackOptions.Builder setPiiFreePsd(List<Pair<String, String>> psd);

    /**
     * @see FeedbackOptions.Builder#setAsyncPsd(FeedbackObject)
     */
    GcoreFeedbackOptions.Builder setAsyncPsd(GcoreBaseFeedbackProductSpecificData gcoreFeedbackObject);

    /**
     * Creates the {@link GcoreFeedbackOptions} object as specified by the builder.
     */
    GcoreFeedbackOptions build();
  }

  /**
   * A factory for Gcore feedback options builder objects.
   */
  public interface BuilderFactory {

    /**
     * Creates a builder.
     */
    GcoreFeedbackOptions.Builder newBuilder();
  }

  /**
   * Crash report builder
   */
  public interface CrashBuilder extends Builder {

    /**
     * Inherited Builder setters return GcoreFeedbackOptions.Builder, so chaining one of them drops
     * the CrashBuilder type. Call the crash-specific setters first, or keep a CrashBuilder
     * reference. This one sets the exception's own class name.
     */
    CrashBuilder setExceptionClassName(String exceptionClassName);

    /**
     * Message text of the thrown exception.
     */
    CrashBuilder setExceptionMessage(String exceptionMessage);

    /**
     * Complete stack trace as one string.
     */
    CrashBuilder setStackTrace(String stackTrace);

    /**
     * Class where the throw happened, which can differ from the exception class set above.
     */
    CrashBuilder setThrowClassName(String throwClassName);

    /**
     * Source line of the throw site; with the class, method and file names it pins down where the
     * crash happened.
     */
    CrashBuilder setThrowLineNumber(int throwLineNumber);

    /**
     * Method that contained the throw.
     */
    CrashBuilder setThrowMethodName(String throwMethodName);

    /**
     * Source file that contained the throw.
     */
    CrashBuilder setThrowFileName(String throwFileName);
  }

  /**
   * @see FeedbackOptions#getDescription()
   */
  String getDescription();

  /**
   * @see FeedbackOptions#getPrimaryThemeColor()
   */
  String getPrimaryThemeColor();

}
