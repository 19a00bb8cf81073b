package app.driver;

/**
 * Synchronous int brightness getter and setter; this interface enforces no range.
 */
public interface ItemStore {
    int getBrightness();

    void setBrightness(int brightness);
}
