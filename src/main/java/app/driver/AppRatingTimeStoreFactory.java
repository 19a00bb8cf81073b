/*
 * Builds an AppRatingTimeStore over a Preferences DataStore. create only keeps the provider; each
 * get() resolves it then and passes the store to newInstance, which also serves callers that
 * already hold a store.
 */
package app.driver;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

public final class AppRatingTimeStoreFactory implements Factory {
    /**
     * Resolved per get(), so sharing of the underlying store is decided by the provider's scope.
     */
    private final Provider<DataStore<Preferences>> storeProvider;

    public AppRatingTimeStoreFactory(Provider<DataStore<Preferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public AppRatingTimeStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static AppRatingTimeStoreFactory create(Provider<DataStore<Preferences>> storeProvider) {
        return new AppRatingTimeStoreFactory(storeProvider);
    }

    public static AppRatingTimeStore newInstance(DataStore<Preferences> store) {
        return new AppRatingTimeStore(store);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
