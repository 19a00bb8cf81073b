/*
 * Adapts LocalDeliveryModeSource construction to Dagger's Factory interface. The untyped get()
 * goes through createScope(), and the static of() and createScopeFrom() let callers build the
 * factory or the source directly.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a LocalDeliveryModeSource over the Preferences store, resolved fresh on each get().
 */
public final class ScopeProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public ScopeProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createScope();
    }

    public LocalDeliveryModeSource createScope() {
        // Because the DataStore is looked up here and not in the constructor, creating the factory
        // does not resolve the store.
        return createScopeFrom(source.get());
    }

    public static ScopeProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new ScopeProvider(dataStoreProvider);
    }

    public static LocalDeliveryModeSource createScopeFrom(DataStore<Preferences> dataStore) {
        return new LocalDeliveryModeSource(dataStore);
    }
}
