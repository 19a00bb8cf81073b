/*
 * Produces a driver account store for injection by combining four dependencies. create only
 * captures the providers. Each get() resolves them in field order and passes the results to
 * newInstance, which builds the store and can also be called directly with ready objects. Nothing
 * is cached here: each get() yields a new store.
 */
package app.driver;

import kotlinx.serialization.json.Json;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.driver.DriverAccountService;

/**
 * Despite its name, this factory builds LocalDriverAccountStore over the preferences store, a JSON
 * codec, the encrypted store and an encryption failure reporter.
 */
public final class OrderStoreFactory implements Factory {
    /**
     * Read on every get(), so whether account stores share the preferences store depends on this
     * provider's scope.
     */
    private final Provider<DataStore<Preferences>> storeProvider;
    private final Provider<Json> json;
    /**
     * Resolving this provider may in turn build a new EncryptedLocalStore, depending on how it is
     * bound and scoped.
     */
    private final Provider<EncryptedLocalStore> encryptedStore;
    private final Provider<EncryptionFailureReporter> failureReporter;

    public OrderStoreFactory(Provider<DataStore<Preferences>> storeProvider, Provider<Json> json, Provider<EncryptedLocalStore> encryptedStore, Provider<EncryptionFailureReporter> failureReporter) {
        this.storeProvider = storeProvider;
        this.json = json;
        this.encryptedStore = encryptedStore;
        this.failureReporter = failureReporter;
    }

    public LocalDriverAccountStore createRepository() {
        // Providers are resolved left to right here, so the preferences store is fetched first and
        // the failure reporter last.
        return newInstance(storeProvider.get(), json.get(), encryptedStore.get(), failureReporter.get());
    }

    public static OrderStoreFactory create(Provider<DataStore<Preferences>> storeProvider, Provider<Json> json, Provider<EncryptedLocalStore> encryptedStore, Provider<EncryptionFailureReporter> failureReporter) {
        return new OrderStoreFactory(storeProvider, json, encryptedStore, failureReporter);
    }

    /**
     * Argument order must match the LocalDriverAccountStore constructor: store, codec, encrypted
     * store, reporter.
     */
    public static LocalDriverAccountStore newInstance(DataStore<Preferences> store, Json json, EncryptedLocalStore encryptedStore, EncryptionFailureReporter failureReporter) {
        return new LocalDriverAccountStore(store, json, encryptedStore, failureReporter);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
