/*
 * Implements the app's analytics logger interface by turning each event into a named Firebase
 * Analytics event. Events with no arguments share one static empty Bundle. Events with arguments
 * build a new Bundle of floats and strings for each call. The constructor sets session timing and
 * records the build type as a user property, so every event is tagged with the build it came from.
 */
package com.google.tango.measure.android.logging;

import android.os.Bundle;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.logging.MeasureLogger;

/**
 * Measure analytics logging using Firebase Analytics.
 */
public class FirebaseAnalyticsLogger implements MeasureLogger {
  private final GcoreFirebaseAnalytics analytics;
  /**
   * Shared by every event that has no parameters, so nothing may ever put values into it.
   */
  private static final Bundle emptyBundle = new Bundle();
  /**
   * User property key under which the constructor stores the build type.
   */
  private static final String BUILD_TYPE = "measure_buildType";

  /**
   * Creates a Measure analytics logger.
   * @param analytics The GcoreFirebaseAnalytics instance to use.
   * @param buildType Whether this is a dev, fishfood, dogfood or production build.
   */
  public FirebaseAnalyticsLogger(GcoreFirebaseAnalytics analytics, String buildType) {
    this.analytics = analytics;
    // Firebase Analytics takes these in milliseconds: 5000 is a 5 second minimum session, and 2 *
    // 60 * 1000 = 120000 is a 2 minute inactivity timeout.
    this.analytics.setMinimumSessionDuration(5000);
    this.analytics.setSessionTimeoutDuration(2 * 60 * 1000);

    analytics.setUserProperty(BUILD_TYPE, buildType);
  }

  @Override
  public void logArSessionResume() {
    analytics.logEvent("arSessionResume", emptyBundle);
  }

  @Override
  public void logArSessionPause() {
    analytics.logEvent("arSessionPause", emptyBundle);
  }

  @Override
  public void logFirstPlanesDetected(ArPlane plane) {
    Bundle params = new Bundle();
    // Records only the plane pose's translation and the plane's X and Z extents; the pose's
    // rotation is not sent.
    ArPose pose = plane.getPose();
    params.putFloat("poseX", pose.getTx());
    params.putFloat("poseY", pose.getTy());
    params.putFloat("poseZ", pose.getTz());
    params.putFloat("extentX", plane.getExtentX());
    params.putFloat("extentZ", plane.getExtentZ());
    analytics.logEvent("firstPlane", params);
  }

  @Override
  public void logUndo() {
    analytics.logEvent("undo", emptyBundle);
  }

  @Override
  public void logScreenshotTaken() {
    analytics.logEvent("screenshotTaken", emptyBundle);
  }

  @Override
  public void logFtMChange(boolean isMetric) {
    Bundle params = new Bundle();
    // True is sent as "m" and false as "ft", as a string rather than a boolean.
    params.putString("ft_m", isMetric ? "m" : "ft");
    analytics.logEvent("ftMChange", params);
  }

  @Override
  public void logTrackingLostNotificationShown() {
    analytics.logEvent("trackingLostShown", emptyBundle);
  }

  @Override
  public void logTrackingLostNotificationDismissed() {
    analytics.logEvent("trackingLostDismissed", emptyBundle);
  }

  @Override
  public void logMoveCloserNotificationShown() {
    analytics.logEvent("moveCloserShown", emptyBundle);
  }

  @Override
  public void logMoveCloserNotificationDismissed() {
    analytics.logEvent("moveCloserDismissed", emptyBundle);
  }

  @Override
  public void logDragToolNotificationFromTapShown() {
    analytics.logEvent("dragToolFromTapShown", emptyBundle);
  }

  @Override
  public void logDragToolNotificationDismissed() {
    analytics.logEvent("dragToolDismissed", emptyBundle);
  }

  @Override
  public void logMoveDeviceNotificationShown() {
    analytics.logEvent("moveDeviceShown", emptyBundle);
  }

  @Override
  public void logMoveDeviceNotificationDismissed() {
    analytics.logEvent("moveDeviceDismissed", emptyBundle);
  }

  @Override
  public void logNewMeasurementPromptShown() {
    analytics.logEvent("newMeasurementPromptShown", emptyBundle);
  }

  @Override
  public void logNewMeasurementPromptDismissed(boolean positiveButton) {
    Bundle params = new Bundle();
    params.putString("button", positiveButton ? "positive" : "negative");
    analytics.logEvent("newMeasurementPromptDismissed", params);
  }

  @Override
  public void logToolDropped(String type, boolean onPlane, String orientation) {
    Bundle params = new Bundle();
    params.putString("mode", type);
    // The flag is sent as the string "true" or "false", matching how other boolean choices are
    // sent as strings.
    params.putString("onPlane", onPlane ? "true" : "false");
    params.putString("displayOrientation", orientation);
    analytics.logEvent("toolDropped", params);
  }

  @Override
  public void logToolEdited() {
    analytics.logEvent("toolEdited", emptyBundle);
  }

  @Override
  public void logClearMeasurement(String type, float length) {
    Bundle params = new Bundle();
    params.putString("mode", type);
    // The length is passed through exactly as given; no unit is recorded with it.
    params.putFloat("measurement", length);
    analytics.logEvent("clearMeasurement", params);
  }
}
