package app.driver;

/**
 * Synchronous int show-count getter and setter; this interface enforces no range.
 */
public interface ItemStore {
    int getShowTimes();

    void setShowTimes(int times);
}
