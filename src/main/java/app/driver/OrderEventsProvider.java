/*
 * Builds LoginDataRepository objects for Dagger's Factory interface from four providers: a
 * Preferences DataStore, a kotlinx.serialization Json instance, an EncryptedLocalStore and an
 * EncryptionFailureReporter. createEvents() resolves every provider on each call and passes the
 * results, in constructor order, to the static newEvents(). of() takes the same four providers in
 * the same order.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.json.Json;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderEventsProvider implements Factory {
    private final Provider<DataStore<Preferences>> dataStoreProvider;
    private final Provider<Json> jsonProvider;
    private final Provider<EncryptedLocalStore> encryptedStoreProvider;
    /**
     * StoreProvider in this package is one factory that produces EncryptionFailureReporter
     * objects, building them from an EventSink.
     */
    private final Provider<EncryptionFailureReporter> reporterProvider;

    public OrderEventsProvider(Provider<DataStore<Preferences>> dataStoreProvider, Provider<Json> jsonProvider, Provider<EncryptedLocalStore> encryptedStoreProvider, Provider<EncryptionFailureReporter> reporterProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.jsonProvider = jsonProvider;
        this.encryptedStoreProvider = encryptedStoreProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {
        return createEvents();
    }

    public LoginDataRepository createEvents() {
        // All four providers are resolved again on every call, so whether two repositories share a
        // dependency depends only on how each provider is bound.
        return newEvents(this.dataStoreProvider.get(), this.jsonProvider.get(), this.encryptedStoreProvider.get(), this.reporterProvider.get());
    }

    public static OrderEventsProvider of(Provider<DataStore<Preferences>> dataStoreProvider, Provider<Json> jsonProvider, Provider<EncryptedLocalStore> encryptedStoreProvider, Provider<EncryptionFailureReporter> reporterProvider) {
        return new OrderEventsProvider(dataStoreProvider, jsonProvider, encryptedStoreProvider, reporterProvider);
    }

    public static LoginDataRepository newEvents(DataStore<Preferences> dataStore, Json json, EncryptedLocalStore encryptedLocalStore, EncryptionFailureReporter encryptionFailureReporter) {
        return new LoginDataRepository(dataStore, json, encryptedLocalStore, encryptionFailureReporter);
    }
}
