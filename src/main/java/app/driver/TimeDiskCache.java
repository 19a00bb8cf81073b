/*
 * Persists the last NTP result in SharedPreferences so AerialTime can restore it after an app
 * restart within the same boot. init must run first; until then save does nothing and each getter
 * logs and returns 0. The stored values are the NTP time, the uptime at which it was taken, their
 * difference as boot time, and the offset of NTP-derived time from the local clock at save time.
 */
package app.driver;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

class TimeDiskCache {
    private static final String PREFERENCES_KEY = "com.ellenia.wp.aerial.shared_preferences";
    private static final String CACHED_BOOT_TIME = "com.ellenia.wp.aerial.cached_boot_time";
    private static final String CACHED_DEVICE_UPTIME = "com.ellenia.wp.aerial.cached_device_uptime";
    private static final String CACHED_SNTP_TIME = "com.ellenia.wp.aerial.cached_sntp_time";
    private static final String CACHED_NTP_LOCAL_DIFF_MS = "com.ellenia.wp.aerial.cached_ntp_local_diff_ms";
    private SharedPreferences prefs = null;

    void init(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences(PREFERENCES_KEY, 0);
        }
    }
    /**
     * Uses the context rather than the prefs field, so the cache can be cleared before init.
     */
    void clear2(Context context){
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_KEY, 0);
        if(sp == null) {
            return;
        }
        sp.edit().clear().apply();
    }

    void save(NtpResult cache) {
        if(isUnavailable()){
            return;
        }
        long cachedSntpTime = cache.getSntpTime();
        long cachedDeviceUptime = cache.getDeviceUptime();
        long cachedBootTime = cachedSntpTime - cachedDeviceUptime;

        // NTP time advanced to now. For example, NTP 1,000,000 taken at uptime 4,000, with the
        // current uptime at 6,000, gives 1,002,000. That minus the local clock is the diff
        // restoreFromDisk later checks.
        long now = SystemClock.elapsedRealtime() - cachedDeviceUptime + cachedSntpTime;
        long nowLocal = System.currentTimeMillis();
        AerialLog.logDebug(String.format("Caching true time info to disk,  now sntp time [%s], response sntp time [%s] device exec time [%s] boot time [%s]",
            now, cachedSntpTime, cachedDeviceUptime, cachedBootTime));

        prefs.edit().putLong(CACHED_BOOT_TIME, cachedBootTime).apply();
        prefs.edit().putLong(CACHED_DEVICE_UPTIME, cachedDeviceUptime).apply();
        prefs.edit().putLong(CACHED_SNTP_TIME, cachedSntpTime).apply();
        prefs.edit().putLong(CACHED_NTP_LOCAL_DIFF_MS, now - nowLocal).apply();
    }

    long getCachedNtpDiff(){
        if(isUnavailable()){
            return 0l;
        }
        return  prefs.getLong(CACHED_NTP_LOCAL_DIFF_MS, 0);
    }

    long getCachedSntpTime() {
        if(isUnavailable()){
            return 0l;
        }
        return  prefs.getLong(CACHED_SNTP_TIME, 0);
    }

    long getCachedDeviceUptime() {
        if(isUnavailable()){
            return 0l;
        }
        return prefs.getLong(CACHED_DEVICE_UPTIME, 0);
    }
    private boolean isUnavailable(){
        if (prefs == null) {
            AerialLog.logDebug("Cannot use disk caching strategy for aerial. SharedPreferences not init");
            return true;
        }
        return false;
    }
}
