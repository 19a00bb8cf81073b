package com.ellenia.wp.storage;

import android.content.Context;

/**
 * Stand-in for the storage module's MMKV manager (the MMKV native library is not rebuilt): init only
 * keeps the application context; MMKVStorage keeps its values in SharedPreferences.
 */
public final class MMKVManager {
    private static final MMKVManager INSTANCE = new MMKVManager();

    private volatile Context context;

    private MMKVManager() {
    }

    public static MMKVManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
