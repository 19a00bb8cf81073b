package app.driver;

import dagger.internal.InstanceFactory;

import com.garterio.global.driver.local.currency.LocalCurrencyConfig;

/**
 * Builds CurrencyConfigRepository from the LocalCurrencyConfig store and CurrencyConfigMapper.
 */
public final class CurrencyConfigStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<LocalCurrencyConfig>> storeProvider;
    private final DependencyProvider<CurrencyConfigMapper> mapperProvider;

    public CurrencyConfigStoreFactory(DependencyProvider<PersistentStore<LocalCurrencyConfig>> storeProvider, DependencyProvider<CurrencyConfigMapper> mapperProvider) {
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public CurrencyConfigRepository createRepository() {
        // Store and mapper are both resolved per call; sharing depends on how those providers are
        // scoped.
        return newInstance(storeProvider.get(), mapperProvider.get());
    }

    public static CurrencyConfigStoreFactory create(DependencyProvider<PersistentStore<LocalCurrencyConfig>> storeProvider, DependencyProvider<CurrencyConfigMapper> mapperProvider) {
        return new CurrencyConfigStoreFactory(storeProvider, mapperProvider);
    }

    /**
     * Argument order is store first, then mapper, matching the repository constructor.
     */
    public static CurrencyConfigRepository newInstance(PersistentStore<LocalCurrencyConfig> store, CurrencyConfigMapper mapper) {
        return new CurrencyConfigRepository(store, mapper);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
