package com.google.tango.measure.state;

/**
 * Stores key-value preferences.
 */
public interface PreferencesStore {

    /**
     * Retrieve a boolean value from the preferences.
     *
     * @param key      The name of the preference to retrieve.
     * @param fallback Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or fallback.
     */
    boolean getBoolean(String key, boolean fallback);

    /**
     * Set a boolean value in the preferences.
     */
    void setBoolean(String key, boolean value);

    /**
     * Retrieve a string value from the preferences.
     *
     * @param key   The name of the preference to retrieve.
     * @param fallback Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or fallback.
     */
    String getString(String key, String fallback);

    /**
     * Checks whether the preferences contains a preference.
     *
     * @param key Name of the preference to check.
     * @return True if the preference exists, false if not.
     */
    boolean contains(String key);
}
