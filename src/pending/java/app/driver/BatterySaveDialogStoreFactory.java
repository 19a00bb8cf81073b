package app.driver;

import dagger.internal.InstanceFactory;

/**
 * Builds BatterySaveDialogStore over the preferences store; every get builds a new wrapper around
 * the provided store.
 */
public final class BatterySaveDialogStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<StoredPreferences>> storeProvider;

    public BatterySaveDialogStoreFactory(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public BatterySaveDialogStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static BatterySaveDialogStoreFactory create(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        return new BatterySaveDialogStoreFactory(storeProvider);
    }

    public static BatterySaveDialogStore newInstance(PersistentStore<StoredPreferences> store) {
        return new BatterySaveDialogStore(store);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
