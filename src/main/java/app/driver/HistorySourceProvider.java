/*
 * Builds DocumentShownStore instances over a Preferences DataStore for Dagger's Factory interface.
 * The untyped get() delegates to createSource(), which resolves the DataStore provider and hands
 * the result to the static createSourceFrom(). The static of() and createSourceFrom() let callers
 * build either the factory or a store directly.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HistorySourceProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public HistorySourceProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createSource();
    }

    public DocumentShownStore createSource() {
        // The DataStore is resolved per call, so whatever lifetime its binding has is kept.
        return createSourceFrom(source.get());
    }

    public static HistorySourceProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new HistorySourceProvider(dataStoreProvider);
    }

    public static DocumentShownStore createSourceFrom(DataStore<Preferences> dataStore) {
        return new DocumentShownStore(dataStore);
    }
}
