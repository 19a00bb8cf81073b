package app.driver;

import dagger.internal.InstanceFactory;

import com.garterio.global.driver.local.filter.LocalOrderFilter;

/**
 * Builds LocalOrderFilterRepository from the LocalOrderFilter store and a FilterSerializer.
 */
public final class FilterStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<LocalOrderFilter>> storeProvider;
    private final DependencyProvider<FilterSerializer> serializerProvider;

    public FilterStoreFactory(DependencyProvider<PersistentStore<LocalOrderFilter>> storeProvider, DependencyProvider<FilterSerializer> serializerProvider) {
        this.storeProvider = storeProvider;
        this.serializerProvider = serializerProvider;
    }

    public LocalOrderFilterRepository createRepository() {
        // Store and serializer are resolved per call; sharing depends on how those providers are
        // scoped.
        return newInstance(storeProvider.get(), serializerProvider.get());
    }

    public static FilterStoreFactory create(DependencyProvider<PersistentStore<LocalOrderFilter>> storeProvider, DependencyProvider<FilterSerializer> serializerProvider) {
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
