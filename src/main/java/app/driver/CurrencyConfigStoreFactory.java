/*
 * Builds a CurrencyConfigRepository from a LocalCurrencyConfig DataStore and a
 * CurrencyConfigMapper. create only holds the two providers; each get() resolves both at that
 * moment and passes them to newInstance, which also serves callers that already have a store and
 * mapper.
 */
package app.driver;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import com.garterio.global.driver.local.currency.LocalCurrencyConfig;

public final class CurrencyConfigStoreFactory implements Factory {
    /**
     * Read on every get(), so whether repositories share one store follows this provider's scope.
     */
    private final Provider<DataStore<LocalCurrencyConfig>> storeProvider;
    private final Provider<CurrencyConfigMapper> mapperProvider;

    public CurrencyConfigStoreFactory(Provider<DataStore<LocalCurrencyConfig>> storeProvider, Provider<CurrencyConfigMapper> mapperProvider) {
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public CurrencyConfigRepository createRepository() {
        // Store first, mapper second: the order newInstance and the repository constructor expect.
        return newInstance(storeProvider.get(), mapperProvider.get());
    }

    public static CurrencyConfigStoreFactory create(Provider<DataStore<LocalCurrencyConfig>> storeProvider, Provider<CurrencyConfigMapper> mapperProvider) {
        return new CurrencyConfigStoreFactory(storeProvider, mapperProvider);
    }

    public static CurrencyConfigRepository newInstance(DataStore<LocalCurrencyConfig> store, CurrencyConfigMapper mapper) {
        return new CurrencyConfigRepository(store, mapper);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
