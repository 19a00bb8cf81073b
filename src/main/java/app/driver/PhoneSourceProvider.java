/*
 * Produces DriverFollowUpRepository objects over a Preferences DataStore for Dagger's Factory
 * interface. get() delegates to createSource(), which resolves the DataStore on every call and
 * passes it to the static createSourceFrom(). of() builds the factory from the same provider.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PhoneSourceProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public PhoneSourceProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createSource();
    }

    public DriverFollowUpRepository createSource() {
        // No instance is cached; each call yields a new repository.
        return createSourceFrom(source.get());
    }

    public static PhoneSourceProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new PhoneSourceProvider(dataStoreProvider);
    }

    public static DriverFollowUpRepository createSourceFrom(DataStore<Preferences> dataStore) {
        return new DriverFollowUpRepository(dataStore);
    }
}
