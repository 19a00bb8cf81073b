/*
 * Picks a key-value backend per store name, after making sure MmkvInitializer has run with the app
 * context. MMKV is used when its classes are present; otherwise SharedPrefsStorage is used under
 * the same name. Calls pass straight through. If setup fails or throws, a shared instance without
 * a backend ignores puts and returns the caller's default from get.
 */
package app.driver;

import android.content.Context;

import com.ellenia.wp.storage.MMKVStorage;

public class StorageFacade implements KeyValueStore3 {
    private static final StorageFacade fallbackInstance = new StorageFacade();
    private KeyValueStore3 delegate;

    public static StorageFacade create(String name, boolean constAlloc, boolean keyLenKey) {
        try {
            Context context = FoundationSdk.getAppInfo().getContext();
            // Init leaves the flag unset for a null context, so the second check sends that case
            // to the fallback.
            if (!MmkvInitializer.getInstance().isInitialized()) {
                MmkvInitializer.getInstance().init(context);
            }

            if (MmkvInitializer.getInstance().isInitialized()) {
                return new StorageFacade(context, name, constAlloc, keyLenKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fallbackInstance;
    }

    private StorageFacade() {
    }

    /**
     * The two boolean flags are passed only to MMKVStorage; the SharedPreferences path uses just
     * the name.
     */
    private StorageFacade(Context context, String imposeDeviceUuid, boolean isSelfBuild, boolean isEd25519) {
        if (MmkvInitializer.getInstance().isMmkvAvailable()) {
            this.delegate = MMKVStorage.mmkvWithID(context, imposeDeviceUuid, isSelfBuild, isEd25519);
        } else {
            this.delegate = SharedPrefsStorage.create(context, imposeDeviceUuid);
        }
    }

    @Override
    public void put(Class<?> clazz, String key, Object value) {
        if (this.delegate != null) {
            this.delegate.put(clazz, key, value);
        }
    }

    @Override
    public <T> T get(Class<T> clazz, String key, T defReturnValue) {
        // Like SharedPrefsStorage, this returns the caller's default when there is no delegate.
        if (this.delegate == null) {
            return defReturnValue;
        }
        return this.delegate.get(clazz, key, defReturnValue);
    }
}
