/*
 * Stores and reads boolean flags, each one under a string key.
 */
package app.driver;

public interface BooleanPreferenceStore {
    void putFlag(String key, boolean z);

    boolean getFlag(String key);
}
