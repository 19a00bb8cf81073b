package app.driver;

public interface LongKeyValueStore {
    /**
     * Synchronous long read and write, keyed by string.
     */
    long getLong(String str);

    void putLong(String str, long j);
}
