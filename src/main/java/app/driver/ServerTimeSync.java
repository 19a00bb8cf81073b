/*
 * Estimates server time by storing a server timestamp together with SystemClock.elapsedRealtime()
 * at that moment and adding the time elapsed since. Until a non-zero timestamp arrives, the device
 * clock is used. updateTime and syncTime both go through setServerTime, which also passes the
 * value to WPFUserData.
 */
package app.driver;

import android.os.SystemClock;

/**
 * <p>Description:<b>server time sync</b></p>
 */
public class ServerTimeSync {

    public static ServerTimeSync getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Zero is ignored, so it can never clear an earlier sync.
     */
    public void setServerTime(long serverTimeMillis) {
        if (0 == serverTimeMillis) {
            return;
        }

        this.serverTimeMillis = serverTimeMillis;
        this.elapsedBaseMillis = SystemClock.elapsedRealtime();

        FoundationSdk.getUserData().setServerTime(serverTimeMillis);
    }

    /** Takes the time of a server response; 0 (no time) is ignored. */
    public void updateTime(long serverTimeMillis) {
        setServerTime(serverTimeMillis);
    }

    public void syncTime(long serverTimeMillis) {
        setServerTime(serverTimeMillis);
    }

    /**
     * Example: server time 1,000,000 set at elapsed 5,000 gives 1,003,000 at elapsed 8,000.
     * Changing the device wall clock does not shift the result.
     */
    public long getCurrentTime() {
        if (0 == serverTimeMillis) {
            return System.currentTimeMillis();
        }

        long elapsedNow = SystemClock.elapsedRealtime();
        return serverTimeMillis + (elapsedNow - elapsedBaseMillis);
    }

    static final class InstanceHolder {
        static final ServerTimeSync instance = new ServerTimeSync();
    }

    /**
     * The flag is only stored and read here; getCurrentTime does not consult it.
     */
    public void setNtp(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isNtp() {
        return isEnabled;
    }

    private ServerTimeSync() {
    }

    private boolean isEnabled = false;

    private long serverTimeMillis = 0;

    private long elapsedBaseMillis = 0;

}
