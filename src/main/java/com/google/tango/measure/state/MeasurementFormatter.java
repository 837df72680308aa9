package com.google.tango.measure.state;

/**
 * Formats a measurement, expressed in meters, as a string.
 */
public interface MeasurementFormatter {

    /**
     * Returns the measurement formatted as a string.
     */
    String formatMeters(float meters);

    /**
     * Returns the measurement error formatted as a string.
     */
    String getFormattedError(float error);
}
