/*
 * Builds a CashPayerOrderStore over a Preferences DataStore. create stores only the provider; each
 * get() resolves it and hands the store to newInstance, which callers with a ready store can use
 * without the factory.
 */
package app.driver;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

public final class CashPayerOrderStoreFactory implements Factory {
    /**
     * Resolved per call to get(), so sharing of the store follows the provider's scope.
     */
    private final Provider<DataStore<Preferences>> storeProvider;

    public CashPayerOrderStoreFactory(Provider<DataStore<Preferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public CashPayerOrderStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static CashPayerOrderStoreFactory create(Provider<DataStore<Preferences>> storeProvider) {
        return new CashPayerOrderStoreFactory(storeProvider);
    }

    public static CashPayerOrderStore newInstance(DataStore<Preferences> store) {
        return new CashPayerOrderStore(store);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
