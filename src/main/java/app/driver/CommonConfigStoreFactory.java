/*
 * Wires a config data source from two injected providers. create only captures them; each get()
 * resolves both at that moment and passes the store and mapper to newInstance, which can also be
 * called directly with ready instances.
 */
package app.driver;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import com.garterio.global.driver.local.common_config.LocalCommonConfig;

/**
 * Builds LocalCommonConfigDataSourceImpl from the LocalCommonConfig store and its mapper.
 */
public final class CommonConfigStoreFactory implements Factory {
    /**
     * Read on every get(), so whether data sources share one store depends on this provider's
     * scope.
     */
    private final Provider<DataStore<LocalCommonConfig>> storeProvider;
    private final Provider<LocalCommonConfigMapper> mapperProvider;

    public CommonConfigStoreFactory(Provider<DataStore<LocalCommonConfig>> storeProvider, Provider<LocalCommonConfigMapper> mapperProvider) {
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public LocalCommonConfigDataSourceImpl createRepository() {
        // The store is fetched before the mapper, in the constructor's argument order, since Java
        // evaluates arguments left to right.
        return newInstance(storeProvider.get(), mapperProvider.get());
    }

    public static CommonConfigStoreFactory create(Provider<DataStore<LocalCommonConfig>> storeProvider, Provider<LocalCommonConfigMapper> mapperProvider) {
        return new CommonConfigStoreFactory(storeProvider, mapperProvider);
    }

    public static LocalCommonConfigDataSourceImpl newInstance(DataStore<LocalCommonConfig> store, LocalCommonConfigMapper mapper) {
        return new LocalCommonConfigDataSourceImpl(store, mapper);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
