package app.driver;

import dagger.internal.InstanceFactory;

/**
 * Builds DriverVersionStore over the preferences store, reading the store provider on each get.
 */
public final class DriverVersionStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<StoredPreferences>> storeProvider;

    public DriverVersionStoreFactory(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public DriverVersionStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static DriverVersionStoreFactory create(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        return new DriverVersionStoreFactory(storeProvider);
    }

    public static DriverVersionStore newInstance(PersistentStore<StoredPreferences> store) {
        return new DriverVersionStore(store);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
