package com.google.tango.measure.state;

/**
 * The available measurement modes.
 */
public enum MeasurementMode {
    /**
     * LENGTH, AREA and HEIGHT each map to a state class that reports it.
     */
    LENGTH, AREA, VOLUME, HEIGHT
}
