/*
 * Reads and writes two debug flags in the injected PreferencesStore under fixed keys. When a key
 * has never been set, metric units read as off and automatic plane selection reads as on.
 */
package com.google.tango.measure.state;

import javax.inject.Inject;

/**
 * Stores debug state.
 */
public final class DebugPreferences {
    private static final String USE_METRIC = "debug_metric";
    /**
     * Values already saved are found only under these exact key strings, so renaming a key makes
     * its flag fall back to its default.
     */
    private static final String AUTOPLANE_ENABLED = "debug_autoplane";
    private final PreferencesStore preferencesStore;

    @Inject
    public DebugPreferences(PreferencesStore preferencesStore) {
        this.preferencesStore = preferencesStore;
    }

    public boolean isMetricUnits() {
        return preferencesStore.getBoolean(USE_METRIC, false);
    }

    public void setMetricUnits(boolean useMetric) {
        preferencesStore.setBoolean(USE_METRIC, useMetric);
    }

    public boolean isAutoPlaneEnabled() {
        return preferencesStore.getBoolean(AUTOPLANE_ENABLED, true);
    }

    public void setAutoPlaneEnabled(boolean autoPlaneEnabled) {
        preferencesStore.setBoolean(AUTOPLANE_ENABLED, autoPlaneEnabled);
    }
}
