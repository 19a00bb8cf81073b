/*
 * Builds DepositTransferPreferences over a Preferences DataStore. create keeps the provider
 * without resolving it; each get() fetches the store and passes it to newInstance, which callers
 * holding a store can call directly.
 */
package app.driver;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class DepositTransferPreferencesFactory implements Factory {
    /**
     * Fetched per get(), so sharing of the underlying store depends on the provider's scope.
     */
    private final Provider<DataStore<Preferences>> storeProvider;

    public DepositTransferPreferencesFactory(Provider<DataStore<Preferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public DepositTransferPreferences createPreferences() {
        return newInstance(storeProvider.get());
    }

    public static DepositTransferPreferencesFactory create(Provider<DataStore<Preferences>> storeProvider) {
        return new DepositTransferPreferencesFactory(storeProvider);
    }

    public static DepositTransferPreferences newInstance(DataStore<Preferences> store) {
        return new DepositTransferPreferences(store);
    }

    @Override
    public Object get() {
        return createPreferences();
    }
}
