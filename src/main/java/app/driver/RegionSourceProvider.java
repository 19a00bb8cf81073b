/*
 * Produces DeliveryCodeStore objects over a Preferences DataStore for Dagger's Factory interface.
 * get() delegates to createSource(), which resolves the DataStore provider on every call and
 * passes the result to the static createSourceFrom().
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RegionSourceProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public RegionSourceProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createSource();
    }

    public DeliveryCodeStore createSource() {
        // No state beyond the provider is held, so every call yields a new DeliveryCodeStore.
        return createSourceFrom(source.get());
    }

    public static RegionSourceProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new RegionSourceProvider(dataStoreProvider);
    }

    public static DeliveryCodeStore createSourceFrom(DataStore<Preferences> dataStore) {
        return new DeliveryCodeStore(dataStore);
    }
}
