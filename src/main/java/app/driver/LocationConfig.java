/*
 * Process-wide holder of location settings with these defaults: disabled, 10 s upload interval, 5
 * m minimum distance, 30 s timeout, GNSS off, cache size 100 and mode 0. Some setters check their
 * input; the others store it as given.
 */
package app.driver;

public class LocationConfig {
    private static LocationConfig instance;

    private boolean enabled = false;
    private int uploadIntervalSec = 10;
    private int minDistanceMeters = 5;
    private int timeoutSec = 30;

    private boolean gnssEnabled = false;

    private int maxCacheSize = 100;

    private int mode = 0;

    private LocationConfig() {}

    public static LocationConfig getInstance() {
        if (instance == null) {
            instance = new LocationConfig();
        }
        return instance;
    }

    public int getUploadIntervalSec() {
        return uploadIntervalSec;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMinDistanceMeters() {
        return minDistanceMeters;
    }

    public int getTimeoutSec() {
        return timeoutSec;
    }

    public boolean isGnssEnabled() {
        return gnssEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public void setUploadIntervalSec(int uploadIntervalSec) {
        // Zero or negative values are ignored, e.g. 0 keeps the current interval.
        if (uploadIntervalSec > 0) {
            this.uploadIntervalSec = uploadIntervalSec;
        }
    }

    public void setMinDistanceMeters(int minDistanceMeters) {
        // Values below 5 are ignored, so the minimum distance never goes under 5 m.
        if (minDistanceMeters >= 5) {
            this.minDistanceMeters = minDistanceMeters;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public void setTimeoutSec(int timeoutSec) {
        this.timeoutSec = timeoutSec;
    }

    public int getMode() {
        return mode;
    }

    public void setGnssEnabled(int gnss) {
        // Only 1 turns GNSS on; any other value, including 2, turns it off.
        this.gnssEnabled = (gnss == 1);
    }
}
