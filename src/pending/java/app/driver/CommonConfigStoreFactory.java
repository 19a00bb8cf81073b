package app.driver;

import dagger.internal.InstanceFactory;

import com.garterio.global.driver.local.common_config.LocalCommonConfig;

/**
 * Builds CommonConfigRepository from the LocalCommonConfig store and its mapper.
 */
public final class CommonConfigStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<LocalCommonConfig>> storeProvider;
    private final DependencyProvider<LocalCommonConfigMapper> mapperProvider;

    public CommonConfigStoreFactory(DependencyProvider<PersistentStore<LocalCommonConfig>> storeProvider, DependencyProvider<LocalCommonConfigMapper> mapperProvider) {
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public CommonConfigRepository createRepository() {
        // Both providers are read on every call, so each repository may get a new store and mapper
        // unless those providers are scoped.
        return newInstance(storeProvider.get(), mapperProvider.get());
    }

    public static CommonConfigStoreFactory create(DependencyProvider<PersistentStore<LocalCommonConfig>> storeProvider, DependencyProvider<LocalCommonConfigMapper> mapperProvider) {
        return new CommonConfigStoreFactory(storeProvider, mapperProvider);
    }

    /**
     * Argument order is store first, then mapper, matching the repository constructor.
     */
    public static CommonConfigRepository newInstance(PersistentStore<LocalCommonConfig> store, LocalCommonConfigMapper mapper) {
        return new CommonConfigRepository(store, mapper);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
