package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a DeliveryPerfectRateRepository over the Preferences store, resolved anew on each get().
 */
public final class DeliveryPerfectRateRepositoryImpl_Factory implements Factory {
    private final Provider<DataStore<Preferences>> source;

    public DeliveryPerfectRateRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createChannel();
    }

    public DeliveryPerfectRateRepository createChannel() {
        return createChannelFrom(source.get());
    }

    public static DeliveryPerfectRateRepositoryImpl_Factory of(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new DeliveryPerfectRateRepositoryImpl_Factory(dataStoreProvider);
    }

    /**
     * Static path for callers holding the store directly.
     */
    public static DeliveryPerfectRateRepository createChannelFrom(DataStore<Preferences> dataStore) {
        return new DeliveryPerfectRateRepository(dataStore);
    }
}
