/*
 * Stores the driver's on-duty flag under one key in the app's default shared preferences. A read
 * returns true when the flag was never written. A write uses apply, so it does not wait for the
 * disk.
 */
package app.driver;

import android.preference.PreferenceManager;

import com.garterio.lib_common.utils.GlobalUtils;

public class OnDutyPrefs {

    private static final String PREFS_ON_DUTY = "OnDutyManager.PREFS_ON_DUTY";

    public static boolean isOnDuty() {
        return PreferenceManager.getDefaultSharedPreferences(GlobalUtils.getContext()).getBoolean(PREFS_ON_DUTY, true);
    }

    public static void setOnDuty(boolean onDuty) {
        PreferenceManager.getDefaultSharedPreferences(GlobalUtils.getContext()).edit().putBoolean(PREFS_ON_DUTY, onDuty).apply();
    }
}
