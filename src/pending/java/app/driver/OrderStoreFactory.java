package app.driver;

import dagger.internal.InstanceFactory;
import app.driver.DriverAccountService;

/**
 * Despite its name, this factory builds DriverAccountService over the preferences store, a JSON
 * codec, the encrypted store and an encryption failure reporter.
 */
public final class OrderStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<StoredPreferences>> storeProvider;
    private final DependencyProvider<JsonCodec> json;
    private final DependencyProvider<EncryptedLocalStore> encryptedStore;
    private final DependencyProvider<EncryptionFailureReporter> failureReporter;

    public OrderStoreFactory(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider, DependencyProvider<JsonCodec> json, DependencyProvider<EncryptedLocalStore> encryptedStore, DependencyProvider<EncryptionFailureReporter> failureReporter) {
        this.storeProvider = storeProvider;
        this.json = json;
        this.encryptedStore = encryptedStore;
        this.failureReporter = failureReporter;
    }

    public DriverAccountService createRepository() {
        // All four dependencies are resolved per call, so each repository gets whatever instances
        // the providers hand out at that moment.
        return newInstance(storeProvider.get(), json.get(), encryptedStore.get(), failureReporter.get());
    }

    public static OrderStoreFactory create(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider, DependencyProvider<JsonCodec> json, DependencyProvider<EncryptedLocalStore> encryptedStore, DependencyProvider<EncryptionFailureReporter> failureReporter) {
        return new OrderStoreFactory(storeProvider, json, encryptedStore, failureReporter);
    }

    /**
     * Argument order must match the DriverAccountService constructor: store, codec, encrypted
     * store, reporter.
     */
    public static DriverAccountService newInstance(PersistentStore<StoredPreferences> store, JsonCodec json, EncryptedLocalStore encryptedStore, EncryptionFailureReporter failureReporter) {
        return new DriverAccountService(store, json, encryptedStore, failureReporter);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
