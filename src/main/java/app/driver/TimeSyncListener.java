/*
 * Callbacks for the start of calibration, for each calibration result, and for completion of a
 * successful sync.
 */
package app.driver;

public interface TimeSyncListener {
    void onCalibrationStart();

    void onCalibrationDone();

    void onCalibrationResult(boolean result);
}
