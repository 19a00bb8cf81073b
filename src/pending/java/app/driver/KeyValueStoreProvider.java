package app.driver;

/**
 * Factory for LongStore; every provide() call wraps the current KeyValueStore2.
 */
public final class KeyValueStoreProvider implements DependencyFactory {
    private final DependencyProvider<KeyValueStore2> source;

    public KeyValueStoreProvider(DependencyProvider<KeyValueStore2> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public LongStore provide() {
        return newInstance(this.source.get());
    }

    public static KeyValueStoreProvider create(DependencyProvider<KeyValueStore2> provider) {
        return new KeyValueStoreProvider(provider);
    }

    public static LongStore newInstance(KeyValueStore2 keyValueStore2) {
        return new LongStore(keyValueStore2);
    }
}
