/*
 * Wraps SharedPreferences files, keeping one cached instance per file name so repeated getInstance
 * calls share it. A blank name, including the "" that getDefault passes, maps to "map_sdk_prefs".
 * An instance reads the Application from AppContextHolder when it is first created, so that must
 * be set before the first getInstance for a name. The static getString and putString skip the
 * cache and go through PrefsHelper with the caller's context.
 */
package app.driver;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {
    /**
     * Keyed by the resolved file name, so "" and "map_sdk_prefs" share one entry.
     */
    private static final Map<String, PreferenceStore> INSTANCES = new HashMap();
    private SharedPreferences prefs;

    public static PreferenceStore getDefault() {
        return getInstance("", 0);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public void putString2(String key, String value) {
        putString3(key, value, false);
    }

    /**
     * commit writes to disk before returning, while apply queues the write; both update what later
     * reads see at once.
     */
    public void putString3(String key, String value, boolean commit) {
        if (commit) {
            this.prefs.edit().putString(key, value).commit();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    private PreferenceStore(String prefsName, int mode) {
        this.prefs = AppContextHolder.getApplication().getSharedPreferences(prefsName, mode);
    }

    public static PreferenceStore getInstance(String prefsName) {
        return getInstance(prefsName, 0);
    }

    public static PreferenceStore getInstance(String prefsName, int mode) {
        if (StringUtils2.isBlank(prefsName)) {
            prefsName = "map_sdk_prefs";
        }
        PreferenceStore accloudPrefs = INSTANCES.get(prefsName);
        if (accloudPrefs == null) {
            synchronized (PreferenceStore.class) {
                accloudPrefs = INSTANCES.get(prefsName);
                // Checked again under the lock, so two threads asking for a new name at once still
                // create only one instance.
                if (accloudPrefs == null) {
                    // The mode is used only here, so a later call with another mode for the same
                    // name gets the existing instance unchanged.
                    accloudPrefs = new PreferenceStore(prefsName, mode);
                    INSTANCES.put(prefsName, accloudPrefs);
                }
            }
        }
        return accloudPrefs;
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value, false);
    }

    public void putBoolean2(String key, boolean value, boolean commit) {
        if (commit) {
            this.prefs.edit().putBoolean(key, value).commit();
        } else {
            this.prefs.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * A string of the app's default preferences file (PrefsHelper), read with the caller's context
     * (ChatInputNew keeps its saved typical sentences so).
     */
    public static String getString(Context context, String key, String defValue) {
        return PrefsHelper.INSTANCE.prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        PrefsHelper.INSTANCE.prefs(context).edit().putString(key, value).apply();
    }
}
