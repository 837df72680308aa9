/*
 * Turns a stream of shutter clicks into saved JPEG screenshots and reports the outcome with
 * snackbars. Each click asks Screenshots for its latest frame and converts the pixel buffer to a
 * Bitmap. It then moves to the io scheduler to write the file, register it with the media scanner
 * and show a snackbar that can open the image. One request at a time is tracked in a
 * SerialDisposable, and failures are logged to the crash reporter and shown as a failure snackbar.
 */
package com.google.tango.measure.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.google.tango.measure.android.R;
import com.google.tango.measure.android.UriProvider;
import com.google.tango.measure.android.Utils;
import com.google.tango.measure.android.logging.CrashReporter;
import com.google.tango.measure.android.snackbar.Snackbar;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.state.Screenshots;
import com.google.tango.measure.util.Unit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

final class ScreenshotHandler {
  private static final String TAG = "Measure";

  private final Activity activity;
  private final Screenshots screenshots;
  private final File screenshotsDirectory;
  private final Scheduler ioScheduler;
  private final UriProvider uriProvider;
  private final SnackbarController snackbarController;
  private final CrashReporter crashReporter;
  /**
   * Holds the request still under way; setting a new one disposes the previous one, so a later
   * click drops an earlier request that has not finished.
   */
  private final SerialDisposable screenshotRequest = new SerialDisposable();

  @Inject
  ScreenshotHandler(
      Activity activity,
      Screenshots screenshots,
      @Named("screenshots_directory") File screenshotsDirectory,
      @Named("io") Scheduler ioScheduler,
      UriProvider uriProvider,
      SnackbarController snackbarController,
      CrashReporter crashReporter) {
    this.activity = activity;
    this.screenshots = screenshots;
    this.screenshotsDirectory = screenshotsDirectory;
    this.ioScheduler = ioScheduler;
    this.uriProvider = uriProvider;
    this.snackbarController = snackbarController;
    this.crashReporter = crashReporter;
  }

  Disposable handle(Observable<Unit> clicks) {
    // Disposing the result also ends a screenshot request still under way.
    return new CompositeDisposable(clicks.subscribe(
        click -> {
          // The pixel-to-bitmap conversion runs on whichever thread emits the screenshot, while
          // the file work runs on the io scheduler; an error in either step, including one thrown
          // while closing the file, reaches the error handler and shows the failure snackbar.
          screenshotRequest.set(
              screenshots
                  .getLatestScreenshot()
                  .map(
                      screenshot ->
                          Utils.bufferToBitmap(
                              screenshot.getPixels(),
                              screenshot.getWidth(),
                              screenshot.getHeight()))
                  .observeOn(ioScheduler)
                  .doOnSuccess(processBitmap(screenshotsDirectory))
                  .subscribe(bitmap -> {}, error -> showFailureSnackbar()));
          // The request is made only after the subscription above is in place, so it is already
          // listening when the screenshot is requested.
          screenshots.requestScreenshot();
        }), screenshotRequest);
  }

  private Consumer<Bitmap> processBitmap(File screenshotsDirectory) {
    return bitmap -> {
      long startTime = System.currentTimeMillis();

      // The file name is the start time in milliseconds, so a start time of 1234 gives 1234.jpg; a
      // capacity of 20 chars holds any long value.
      String timeStamp = new StringBuilder(20).append(startTime).toString();

      // Ensure that the directory exists.
      if (!screenshotsDirectory.exists()) {
        // A missing directory that cannot be created ends the save here; the consumer returns
        // instead of throwing, so the stream's error handler does not show a second failure
        // snackbar.
        if (!screenshotsDirectory.mkdirs()) {
          crashReporter.log("Photos directory cannot be created.");
          showFailureSnackbar();
          return;
        }
      }

      File file = new File(screenshotsDirectory, timeStamp + ".jpg");

      // Write image to file.
      FileOutputStream fOut;
      try {
        fOut = new FileOutputStream(file);
      } catch (FileNotFoundException e) {
        crashReporter.log("Error while trying to create screenshot file.");
        showFailureSnackbar();
        return;
      }
      try {
        // Quality 85 on a 0 to 100 scale; if compressing or flushing throws, the partial file is
        // deleted, and the finally block closes the stream on both paths.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
        fOut.flush();
      } catch (IOException e) {
        crashReporter.log("Error while trying to write screenshot file.");
        showFailureSnackbar();
        file.delete();
        return;
      } finally {
        fOut.close();
      }
      String absolutePath = file.getAbsolutePath();
      if (Log.isLoggable(TAG, Log.INFO)) {
        long duration = System.currentTimeMillis() - startTime;
        // The capacity of 46 covers the 26 characters of fixed text plus up to 20 digits for the
        // duration, added to the length of the path.
        Log.i(TAG, new StringBuilder(46 + String.valueOf(absolutePath).length())
                .append("wrote bitmap to path ")
                .append(absolutePath)
                .append(" in: ")
                .append(duration)
                .toString());
      }
      activateMediaScanner(absolutePath);
      Uri screenshot = uriProvider.getUriForFile(new File(absolutePath));
      showSnackbar(screenshot);
    };
  }

  private void activateMediaScanner(String screenshot) {
    String[] screenshotPath = new String[] {screenshot};
    // Null MIME types let the scanner infer the type from the file extension, and the completion
    // callback does nothing.
    MediaScannerConnection.scanFile(
        activity,
        screenshotPath,
        null,
        (path, uri) -> {});
  }

  /** Shows a snackbar that the screenshot was not able to be saved. */
  private void showFailureSnackbar() {
    snackbarController
        .snackbarBuilder()
        .message(R.string.screenshot_failed)
        .duration(Snackbar.LENGTH_LONG)
        .show();
  }

  /** Shows a snackbar that the screenshot was taken, with an action to view it. */
  private void showSnackbar(Uri screenshot) {
    snackbarController
        .snackbarBuilder()
        .message(R.string.screenshot_taken)
        .duration(Snackbar.LENGTH_LONG)
        .action(
            R.string.screenshot_view,
            () -> sendViewScreenshotIntent(screenshot))
        .show();
  }

  private void sendViewScreenshotIntent(Uri screenshot) {
    Intent viewScreenshot = new Intent();
    viewScreenshot.setAction(Intent.ACTION_VIEW);

    viewScreenshot.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    viewScreenshot.setDataAndType(screenshot, "image/*");
    activity.startActivity(viewScreenshot);
  }
}
