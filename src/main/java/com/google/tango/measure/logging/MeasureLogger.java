package com.google.tango.measure.logging;

import com.google.tango.measure.ar.ArPlane;

/**
 * Receives the app's logging events.
 */
public interface MeasureLogger {
  /**
   * Log when the new measurement session prompt is shown.
   */
  void logNewMeasurementPromptShown();

  /**
   * Log the user interaction with the new measurement session prompt.
   *
   * @param confirmed true if the user confirmed the new measurement session.
   */
  void logNewMeasurementPromptDismissed(boolean confirmed);

  /**
   * Log a change between feet/inches and meters.
   *
   * @param usingFtM is true if they are using feet/inches.
   */
  void logFtMChange(boolean usingFtM);

  /**
   * Log when a screenshot is taken.
   */
  void logScreenshotTaken();

  /**
   * Log the first time planes are detected.
   *
   * @param plane the first plane when planes are detected.
   */
  void logFirstPlanesDetected(ArPlane plane);

  /**
   * Log when the tracking lost notification is shown.
   */
  void logTrackingLostNotificationShown();

  /**
   * Log when the tracking lost notification is dismissed.
   */
  void logTrackingLostNotificationDismissed();

  /**
   * Log when the move closer notification is shown.
   */
  void logMoveCloserNotificationShown();

  /**
   * Log when the move closer notification is dismissed.
   */
  void logMoveCloserNotificationDismissed();

  /**
   * Log when the move device notification is shown.
   */
  void logMoveDeviceNotificationShown();

  /**
   * Log when the move device notification is dismissed.
   */
  void logMoveDeviceNotificationDismissed();

  /**
   * Log when the drag tool notification is shown on a tapped tool.
   */
  void logDragToolNotificationFromTapShown();

  /**
   * Log when the drag tool notification is dismissed.
   */
  void logDragToolNotificationDismissed();

  /**
   * Log when the AR session is paused.
   */
  void logArSessionPause();

  /**
   * Log when a tool is dropped.
   *
   * @param toolName     the unique id of the tool that was dropped.
   * @param isNewTool    true if a new tool was dropped.
   * @param dropLocation where the tool was dropped.
   */
  void logToolDropped(String toolName, boolean isNewTool, String dropLocation);

  /**
   * Log when a tool has been edited.
   */
  void logToolEdited();

  /**
   * Log when a tool has been cleared.
   *
   * @param toolName  the unique id of the tool being cleared
   * @param toolValue the value currently set for the tool
   */
  void logClearMeasurement(String toolName, float toolValue);

  /**
   * Log when the AR session is resumed.
   */
  void logArSessionResume();

  /**
   * Log when the undo tool action is requested.
   */
  void logUndo();
}
