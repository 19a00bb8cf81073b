/*
 * Dagger factory that builds a StickerDiscountStore from a Preferences DataStore and a kotlinx
 * Json instance. get() goes through createLogger(), which resolves both providers and passes them
 * to the static newLogger().
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class LoggerFactory implements Factory {
    private final Provider<DataStore<Preferences>> loggerSourceProvider;
    /**
     * Despite its name, this supplies the Json instance passed as the store's second constructor
     * argument.
     */
    private final Provider<Json> coroutineDispatcherProvider;

    @Override
    public Object get() {
        return createLogger();
    }

    public LoggerFactory(Provider<DataStore<Preferences>> provider, Provider<Json> provider2) {
        this.loggerSourceProvider = provider;
        this.coroutineDispatcherProvider = provider2;
    }

    public StickerDiscountStore createLogger() {
        // The DataStore is resolved first and the Json second, matching the StickerDiscountStore
        // constructor order. A new store is created on every call.
        return newLogger(this.loggerSourceProvider.get(), this.coroutineDispatcherProvider.get());
    }

    public static LoggerFactory create(Provider<DataStore<Preferences>> provider, Provider<Json> provider2) {
        return new LoggerFactory(provider, provider2);
    }

    public static StickerDiscountStore newLogger(DataStore<Preferences> dataStore, Json json) {
        return new StickerDiscountStore(dataStore, json);
    }
}
