package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.garterio.global.driver.local.filter.LocalOrderFilter;

/**
 * Builds LocalOrderFilterRepository from the LocalOrderFilter store and a FilterSerializer.
 */
public final class FilterStoreFactory implements Factory {
    private final Provider<PersistentStore<LocalOrderFilter>> storeProvider;
    private final Provider<FilterSerializer> serializerProvider;

    public FilterStoreFactory(Provider<PersistentStore<LocalOrderFilter>> storeProvider, Provider<FilterSerializer> serializerProvider) {
        this.storeProvider = storeProvider;
        this.serializerProvider = serializerProvider;
    }

    public LocalOrderFilterRepository createRepository() {
        // Store and serializer are resolved per call; sharing depends on how those providers are
        // scoped.
        return newInstance(storeProvider.get(), serializerProvider.get());
    }

    public static FilterStoreFactory create(Provider<PersistentStore<LocalOrderFilter>> storeProvider, Provider<FilterSerializer> serializerProvider) {
        return new FilterStoreFactory(storeProvider, serializerProvider);
    }

    /**
     * Argument order is store first, then serializer, matching the repository constructor.
     */
    public static LocalOrderFilterRepository newInstance(PersistentStore<LocalOrderFilter> store, FilterSerializer serializer) {
        return new LocalOrderFilterRepository(store, serializer);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
