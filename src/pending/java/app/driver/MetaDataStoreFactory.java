package app.driver;

import dagger.internal.InstanceFactory;

import com.garterio.global.driver.local.dmeta.LocalMetaData;

/**
 * Builds MetaDataRepository from the LocalMetaData store and MetaDataMapper.
 */
public final class MetaDataStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<LocalMetaData>> storeProvider;
    private final DependencyProvider<MetaDataMapper> mapperProvider;

    public MetaDataStoreFactory(DependencyProvider<PersistentStore<LocalMetaData>> storeProvider, DependencyProvider<MetaDataMapper> mapperProvider) {
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public MetaDataRepository createRepository() {
        // Store and mapper are both resolved per call; sharing depends on provider scoping.
        return newInstance(storeProvider.get(), mapperProvider.get());
    }

    public static MetaDataStoreFactory create(DependencyProvider<PersistentStore<LocalMetaData>> storeProvider, DependencyProvider<MetaDataMapper> mapperProvider) {
        return new MetaDataStoreFactory(storeProvider, mapperProvider);
    }

    /**
     * Argument order is store first, then mapper, matching the repository constructor.
     */
    public static MetaDataRepository newInstance(PersistentStore<LocalMetaData> store, MetaDataMapper mapper) {
        return new MetaDataRepository(store, mapper);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
