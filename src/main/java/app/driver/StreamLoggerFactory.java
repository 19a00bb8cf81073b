/*
 * Dagger plumbing: get() calls createStreamLogger(), which resolves the DataStore provider and
 * passes the store to the static newStreamLogger(). create() constructs the factory from a
 * provider.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ViolationTooltipRepository over the Preferences data store, with a new instance for each get().
 */
public final class StreamLoggerFactory implements Factory {
    private final Provider<DataStore<Preferences>> loggerSourceProvider;

    @Override
    public Object get() {
        return createStreamLogger();
    }

    public StreamLoggerFactory(Provider<DataStore<Preferences>> provider) {
        this.loggerSourceProvider = provider;
    }

    public ViolationTooltipRepository createStreamLogger() {
        // The DataStore provider is resolved on each call. Several repositories can therefore
        // share one store if the provider is scoped, while each repository object is still new.
        return newStreamLogger(this.loggerSourceProvider.get());
    }

    public static StreamLoggerFactory create(Provider<DataStore<Preferences>> provider) {
        return new StreamLoggerFactory(provider);
    }

    public static ViolationTooltipRepository newStreamLogger(DataStore<Preferences> dataStore) {
        return new ViolationTooltipRepository(dataStore);
    }
}
