/*
 * Produces NotificationSoundRepository objects over a Preferences DataStore for Dagger's Factory
 * interface. get() delegates to createChannel(), which resolves the DataStore on every call and
 * passes it to the static createChannelFrom().
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionChannelProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public SessionChannelProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createChannel();
    }

    public NotificationSoundRepository createChannel() {
        // The factory holds only the provider, so each call builds a new repository around the
        // DataStore the provider returns.
        return createChannelFrom(source.get());
    }

    public static SessionChannelProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new SessionChannelProvider(dataStoreProvider);
    }

    public static NotificationSoundRepository createChannelFrom(DataStore<Preferences> dataStore) {
        return new NotificationSoundRepository(dataStore);
    }
}
