/*
 * Produces PooledOrderStopStore objects over a Preferences DataStore for Dagger's Factory
 * interface. get() and createReader() resolve the DataStore on every call and pass it to the
 * static createReaderFrom(). of() builds the factory from the same provider.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ReaderProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public ReaderProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createReader();
    }

    public PooledOrderStopStore createReader() {
        // A new store is built per call around the resolved DataStore.
        return createReaderFrom(source.get());
    }

    public static ReaderProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new ReaderProvider(dataStoreProvider);
    }

    public static PooledOrderStopStore createReaderFrom(DataStore<Preferences> dataStore) {
        return new PooledOrderStopStore(dataStore);
    }
}
