package com.ellenia.wp.storage;

import android.content.Context;

import app.driver.KeyValueStore3;
import app.driver.SharedPrefsStorage;

/**
 * Stand-in for the storage module's MMKV store (no native MMKV here): each store id is a
 * SharedPreferences file, read and written through the app's SharedPrefsStorage; the two flags
 * (MMKV process mode and key encryption) have no SharedPreferences counterpart.
 */
public final class MMKVStorage {
    private MMKVStorage() {
    }

    public static KeyValueStore3 mmkvWithID(Context context, String id, boolean multiProcess, boolean encrypted) {
        return SharedPrefsStorage.create(context, id);
    }
}
