/*
 * Checks whether the MMKV storage classes are on the classpath and, if so, initializes MMKVManager
 * with a context; the check result is cached only after init has completed.
 */
package app.driver;

import android.content.Context;

import com.ellenia.wp.storage.MMKVManager;

public class MmkvInitializer {
    private static volatile MmkvInitializer instance;
    private boolean initialized = false;
    private boolean mmkvAvailable;

    // Singleton pattern
    private MmkvInitializer() {
    }

    public static MmkvInitializer getInstance() {
        if (instance == null) {
            synchronized (MmkvInitializer.class) {
                if (instance == null) {
                    instance = new MmkvInitializer();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        synchronized (this) {
            if (!this.initialized) {
                // A null context returns without marking the initializer done, so a later call
                // with a real context can still run.
                if (context == null) {
                    return;
                }
                if (isMmkvAvailable()) {
                    MMKVManager.getInstance().init(context);
                }
                // Set even when MMKV is missing, so isInitialized means the check ran, not that
                // MMKV is usable.
                this.initialized = true;
            }
        }
    }

    /**
     * Until init completes, each call repeats the Class.forName probe and logs again on failure;
     * afterwards the stored answer is returned.
     */
    public boolean isMmkvAvailable() {
        if (this.initialized) {
            return this.mmkvAvailable;
        }
        mmkvAvailable = true;
        try {
            Class.forName("com.ellenia.wp.storage.MMKVStorage");
        } catch (ClassNotFoundException e) {
            InnerLog.logError(
                    "com.ellenia.wp.storage.MMKVStorage class not found, " +
                            "will use sp to storage message; if you want to use mmkv,"
                            + "please implementation storage module in your app");
            mmkvAvailable = false;
        }
        return mmkvAvailable;
    }

    public boolean isInitialized() {
        return this.initialized;
    }
}
