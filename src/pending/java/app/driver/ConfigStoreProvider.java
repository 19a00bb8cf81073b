package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a LocalRegionConfigSerializer with the logger fetched on each get().
 */
public final class ConfigStoreProvider implements Factory {
    private final Provider<Logger5> config;

    public ConfigStoreProvider(Provider<Logger5> config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public LocalRegionConfigSerializer createStore() {
        return createStoreFrom(config.get());
    }

    public static ConfigStoreProvider of(Provider<Logger5> config) {
        return new ConfigStoreProvider(config);
    }

    /**
     * Static path for a logger already in hand.
     */
    public static LocalRegionConfigSerializer createStoreFrom(Logger5 logger) {
        return new LocalRegionConfigSerializer(logger);
    }
}
