/*
 * Dagger factory that builds a NetworkTimeoutConfig from a KeyValueStore. get forwards to
 * createInstance, which resolves the store provider on each call and passes it to newInstance, so
 * each call to get returns a new config object.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OnboardingDepositSupportFactory implements Factory {
    private final Provider<KeyValueStore> keyValueStoreProvider;

    public OnboardingDepositSupportFactory(Provider<KeyValueStore> keyValueStoreProvider) {
        this.keyValueStoreProvider = keyValueStoreProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public NetworkTimeoutConfig createInstance() {
        return newInstance(keyValueStoreProvider.get());
    }

    public static OnboardingDepositSupportFactory create(Provider<KeyValueStore> keyValueStoreProvider) {
        return new OnboardingDepositSupportFactory(keyValueStoreProvider);
    }

    /**
     * Direct construction for callers that already hold the store.
     */
    public static NetworkTimeoutConfig newInstance(KeyValueStore keyValueStore) {
        return new NetworkTimeoutConfig(keyValueStore);
    }
}
