/*
 * Builds a MetaDataRepository from a LocalMetaData DataStore and a MetaDataMapper. create only
 * captures the two providers; each get() resolves both at that moment and hands them to
 * newInstance, which also serves callers that already hold a store and mapper.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.local.dmeta.LocalMetaData;

public final class MetaDataStoreFactory implements Factory {
    /**
     * Read on every get(), so whether repositories share a store follows this provider's scope.
     */
    private final Provider<DataStore<LocalMetaData>> storeProvider;
    private final Provider<MetaDataMapper> mapperProvider;

    public MetaDataStoreFactory(Provider<DataStore<LocalMetaData>> storeProvider, Provider<MetaDataMapper> mapperProvider) {
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public MetaDataRepository createRepository() {
        // Store first, mapper second, as the repository constructor expects.
        return newInstance(storeProvider.get(), mapperProvider.get());
    }

    public static MetaDataStoreFactory create(Provider<DataStore<LocalMetaData>> storeProvider, Provider<MetaDataMapper> mapperProvider) {
        return new MetaDataStoreFactory(storeProvider, mapperProvider);
    }

    public static MetaDataRepository newInstance(DataStore<LocalMetaData> store, MetaDataMapper mapper) {
        return new MetaDataRepository(store, mapper);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
