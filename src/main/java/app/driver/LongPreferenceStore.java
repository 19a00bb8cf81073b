/*
 * Non-suspending get and put of a long under a string key.
 */
package app.driver;

public interface LongPreferenceStore {
    long getLong(String key);

    void putLong(String key, long value);
}
