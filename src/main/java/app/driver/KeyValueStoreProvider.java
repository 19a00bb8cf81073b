package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for LongStore; every provide() call wraps the current KeyValueStore2.
 */
public final class KeyValueStoreProvider implements Factory {
    private final Provider<KeyValueStore2> source;

    public KeyValueStoreProvider(Provider<KeyValueStore2> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public LongStore provide() {
        return newInstance(this.source.get());
    }

    public static KeyValueStoreProvider create(Provider<KeyValueStore2> provider) {
        return new KeyValueStoreProvider(provider);
    }

    public static LongStore newInstance(KeyValueStore2 keyValueStore2) {
        return new LongStore(keyValueStore2);
    }
}
