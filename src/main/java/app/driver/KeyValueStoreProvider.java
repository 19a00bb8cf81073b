/*
 * Dagger factory that ties a LongKeyValueStore dependency to the LongStore built from it.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for LongStore; every provide() call wraps the current LongKeyValueStore.
 */
public final class KeyValueStoreProvider implements Factory {
    /**
     * Queried once per provide() call; only the Provider handle itself is kept.
     */
    private final Provider<LongKeyValueStore> source;

    public KeyValueStoreProvider(Provider<LongKeyValueStore> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public LongStore provide() {
        return newInstance(this.source.get());
    }

    public static KeyValueStoreProvider create(Provider<LongKeyValueStore> provider) {
        return new KeyValueStoreProvider(provider);
    }

    /**
     * Builds the LongStore directly from a resolved store, for callers that already hold one.
     */
    public static LongStore newInstance(LongKeyValueStore keyValueStore2) {
        return new LongStore(keyValueStore2);
    }
}
