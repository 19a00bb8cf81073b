/*
 * Forwards each calibration callback to an optional app listener, then updates the foundation
 * server-time store. Results set the store's NTP flag, and completion pushes AerialTime's current
 * time.
 */
package app.driver;

class TimeSyncDelegate implements TimeSyncListener {
    private TimeSyncListener delegate;

    public void setDelegate(TimeSyncListener listener){
        this.delegate = listener;
    }

    @Override
    public void onCalibrationStart() {
        if(this.delegate != null){
            this.delegate.onCalibrationStart();
        }
    }

    @Override
    public void onCalibrationResult(boolean result) {
        if(this.delegate != null){
            this.delegate.onCalibrationResult(result);
        }
        // Runs even without a delegate, so the store's flag follows every result.
        FoundationSdk.getServerTime().setNtp(result);
    }

    @Override
    public void onCalibrationDone() {
        if(this.delegate != null){
            this.delegate.onCalibrationDone();
        }
        long currentTime = AerialTime.getCurrentTime();
        AerialLog.logInfo("update foundation time = " + currentTime  + ", isNtp " + FoundationSdk.getServerTime().isNtp());

        FoundationSdk.getServerTime().updateTime(currentTime);
    }
}
