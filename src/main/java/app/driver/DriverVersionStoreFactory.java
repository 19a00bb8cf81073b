/*
 * Builds a DriverVersionStore over a Preferences DataStore. create only keeps the provider; each
 * get() resolves it and hands the store to newInstance, which also works without the factory.
 */
package app.driver;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class DriverVersionStoreFactory implements Factory {
    /**
     * Resolved on every get(), so whether instances share a store is up to this provider's scope.
     */
    private final Provider<DataStore<Preferences>> storeProvider;

    public DriverVersionStoreFactory(Provider<DataStore<Preferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public DriverVersionStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static DriverVersionStoreFactory create(Provider<DataStore<Preferences>> storeProvider) {
        return new DriverVersionStoreFactory(storeProvider);
    }

    public static DriverVersionStore newInstance(DataStore<Preferences> store) {
        return new DriverVersionStore(store);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
