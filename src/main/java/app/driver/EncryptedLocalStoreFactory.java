/*
 * Builds an EncryptedLocalStore from four injected dependencies: a KeyValueStore, an Android
 * Context, a DriverLogger and a kotlinx Json codec. create only captures the providers; each get()
 * resolves all four at that moment, in that order, and passes them to newInstance, which can also
 * be called with ready objects.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;
import kotlinx.serialization.json.Json;

public final class EncryptedLocalStoreFactory implements Factory {
    /**
     * All four providers are resolved again on each get(), so sharing of these dependencies
     * follows each provider's scope.
     */
    private final Provider<KeyValueStore> keyValueStore;
    private final Provider<Context> context;
    private final Provider<DriverLogger> logger;
    private final Provider<Json> json;

    public EncryptedLocalStoreFactory(Provider<KeyValueStore> keyValueStore, Provider<Context> context, Provider<DriverLogger> logger, Provider<Json> json) {
        this.keyValueStore = keyValueStore;
        this.context = context;
        this.logger = logger;
        this.json = json;
    }

    public EncryptedLocalStore createStore() {
        // Arguments go in the constructor's order: key-value store, context, logger, codec.
        return newInstance(keyValueStore.get(), context.get(), logger.get(), json.get());
    }

    public static EncryptedLocalStoreFactory create(Provider<KeyValueStore> keyValueStore, Provider<Context> context, Provider<DriverLogger> logger, Provider<Json> json) {
        return new EncryptedLocalStoreFactory(keyValueStore, context, logger, json);
    }

    public static EncryptedLocalStore newInstance(KeyValueStore keyValueStore, Context context, DriverLogger logger, Json json) {
        return new EncryptedLocalStore(keyValueStore, context, logger, json);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
