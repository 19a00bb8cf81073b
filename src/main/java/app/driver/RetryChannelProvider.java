/*
 * Produces OtpClientIdRepository objects over a Preferences DataStore for Dagger's Factory
 * interface. get() and createChannel() resolve the DataStore provider on each call and pass it to
 * the static createChannelFrom(), which only invokes the constructor.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RetryChannelProvider implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public RetryChannelProvider(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createChannel();
    }

    public OtpClientIdRepository createChannel() {
        // A new repository is built per call.
        return createChannelFrom(source.get());
    }

    public static RetryChannelProvider of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new RetryChannelProvider(dataStoreProvider);
    }

    public static OtpClientIdRepository createChannelFrom(DataStore<Preferences> dataStore) {
        return new OtpClientIdRepository(dataStore);
    }
}
