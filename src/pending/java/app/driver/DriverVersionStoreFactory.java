package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds DriverVersionStore over the preferences store, reading the store provider on each get.
 */
public final class DriverVersionStoreFactory implements Factory {
    private final Provider<PersistentStore<StoredPreferences>> storeProvider;

    public DriverVersionStoreFactory(Provider<PersistentStore<StoredPreferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public DriverVersionStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static DriverVersionStoreFactory create(Provider<PersistentStore<StoredPreferences>> storeProvider) {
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
