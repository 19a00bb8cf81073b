package com.garterio.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.garterio.global.driver.domain.launch.CountryData;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Small key-value settings kept in the app's shared preferences, and the app's cache folder.
 * Lists are kept as a JSON array string under their key.
 */
public final class DataHelper {

    public static final String SP_NAME = "config";

    private static final String KEY_USER_DEFAULT_SELECTED_MAP_APP = "user_default_selected_map_app";
    private static final String KEY_USER_TEMP_SELECTED_MAP_APP = "user_temp_selected_map_app";

    private DataHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The stored string, or null when none is stored under the key. */
    public static String getStringSF(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static String getStringSF(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /** The stored number, or -1 when none is stored under the key. */
    public static int getIntergerSF(Context context, String key) {
        return preferences(context).getInt(key, -1);
    }

    public static void setStringListSF(Context context, String key, List<String> values) {
        preferences(context).edit().putString(key, new JSONArray(values).toString()).apply();
    }

    /** The stored list, empty when none is stored under the key. */
    public static List<String> getStringListSF(Context context, String key) {
        List<String> values = new ArrayList<>();
        String json = preferences(context).getString(key, null);
        if (json == null) {
            return values;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
        } catch (JSONException e) {
            values.clear();
        }
        return values;
    }

    public static void removeSF(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    /** The map app package the driver chose to always navigate with, or "" for none. */
    public static String getUserDefaultSelectedMapApp() {
        return getStringSF(GlobalUtils.getContext(), KEY_USER_DEFAULT_SELECTED_MAP_APP, "");
    }

    public static void setUserDefaultSelectedMapApp(String packageName) {
        setStringSF(GlobalUtils.getContext(), KEY_USER_DEFAULT_SELECTED_MAP_APP, packageName);
    }

    /** The map app package used last, or "" for none. */
    public static String getUserTempSelectedMapApp() {
        return getStringSF(GlobalUtils.getContext(), KEY_USER_TEMP_SELECTED_MAP_APP, "");
    }

    public static void setUserTempSelectedMapApp(String packageName) {
        setStringSF(GlobalUtils.getContext(), KEY_USER_TEMP_SELECTED_MAP_APP, packageName);
    }

    /** The customer-service phone number, the hotline of the region's config, or "" for none. */
    public static String getServiceNumber() {
        CountryData country = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).regionConfigRepository().getCountryData();
        return country != null ? country.getHotlineNumber() : "";
    }

    /** The external cache folder while external storage is mounted, else the internal one. */
    public static File getCacheFile(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getExternalCacheDir();
            if (file != null) {
                return file;
            }
        }
        return context.getCacheDir();
    }
}
