package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds DepositTransferPreferences over the preferences store; every get builds a new wrapper
 * around the provided store.
 */
public final class DepositTransferPreferencesFactory implements Factory {
    private final Provider<PersistentStore<StoredPreferences>> storeProvider;

    public DepositTransferPreferencesFactory(Provider<PersistentStore<StoredPreferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public DepositTransferPreferences createPreferences() {
        return newInstance(storeProvider.get());
    }

    public static DepositTransferPreferencesFactory create(Provider<PersistentStore<StoredPreferences>> storeProvider) {
        return new DepositTransferPreferencesFactory(storeProvider);
    }

    public static DepositTransferPreferences newInstance(PersistentStore<StoredPreferences> store) {
        return new DepositTransferPreferences(store);
    }

    @Override
    public Object get() {
        return createPreferences();
    }
}
