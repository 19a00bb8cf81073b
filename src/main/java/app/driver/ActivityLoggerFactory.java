package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory returns a TollFeeReminderRepository over the shared Preferences data
 * store, creating a new one on each get().
 */
public final class ActivityLoggerFactory implements Factory {
    private final Provider<DataStore<Preferences>> loggerSourceProvider;

    @Override
    public Object get() {
        return createActivityLogger();
    }

    public ActivityLoggerFactory(Provider<DataStore<Preferences>> provider) {
        this.loggerSourceProvider = provider;
    }

    public TollFeeReminderRepository createActivityLogger() {
        return newActivityLogger(this.loggerSourceProvider.get());
    }

    public static ActivityLoggerFactory create(Provider<DataStore<Preferences>> provider) {
        return new ActivityLoggerFactory(provider);
    }

    /**
     * Static constructor path that takes an already resolved data store.
     */
    public static TollFeeReminderRepository newActivityLogger(DataStore<Preferences> dataStore) {
        return new TollFeeReminderRepository(dataStore);
    }
}
