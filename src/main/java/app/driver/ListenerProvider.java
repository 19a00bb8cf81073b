/*
 * Produces DriverPreferences objects over a Preferences DataStore for Dagger's Factory interface.
 * get() and createListener() resolve the DataStore provider on every call and pass the result to
 * the static createListenerFrom(), which only invokes the constructor.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListenerProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public ListenerProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createListener();
    }

    public DriverPreferences createListener() {
        // The factory keeps no state beyond the provider, so repeated calls differ only in what
        // the provider returns.
        return createListenerFrom(source.get());
    }

    public static ListenerProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new ListenerProvider(dataStoreProvider);
    }

    public static DriverPreferences createListenerFrom(DataStore<Preferences> dataStore) {
        return new DriverPreferences(dataStore);
    }
}
