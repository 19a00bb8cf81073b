/*
 * Builds a BatterySaveDialogStore over a Preferences DataStore. create keeps the provider without
 * resolving it; each get() fetches the store and passes it to newInstance, which also works
 * directly when a store is already at hand.
 */
package app.driver;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

public final class BatterySaveDialogStoreFactory implements Factory {
    /**
     * Fetched on every get(), so whether instances share one store depends on this provider's
     * scope.
     */
    private final Provider<DataStore<Preferences>> storeProvider;

    public BatterySaveDialogStoreFactory(Provider<DataStore<Preferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public BatterySaveDialogStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static BatterySaveDialogStoreFactory create(Provider<DataStore<Preferences>> storeProvider) {
        return new BatterySaveDialogStoreFactory(storeProvider);
    }

    public static BatterySaveDialogStore newInstance(DataStore<Preferences> store) {
        return new BatterySaveDialogStore(store);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
