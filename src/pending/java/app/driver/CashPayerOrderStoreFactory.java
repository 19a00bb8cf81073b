package app.driver;

import dagger.internal.InstanceFactory;

/**
 * Builds CashPayerOrderStore over the shared preferences store; the store provider is read again
 * on each get.
 */
public final class CashPayerOrderStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<StoredPreferences>> storeProvider;

    public CashPayerOrderStoreFactory(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public CashPayerOrderStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static CashPayerOrderStoreFactory create(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        return new CashPayerOrderStoreFactory(storeProvider);
    }

    public static CashPayerOrderStore newInstance(PersistentStore<StoredPreferences> store) {
        return new CashPayerOrderStore(store);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
