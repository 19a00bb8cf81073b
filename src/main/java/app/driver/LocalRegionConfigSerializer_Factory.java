package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a LocalRegionConfigSerializer with the logger fetched on each get().
 */
public final class LocalRegionConfigSerializer_Factory implements Factory {
    private final Provider<Logger5> config;

    public LocalRegionConfigSerializer_Factory(Provider<Logger5> config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public LocalRegionConfigSerializer createStore() {
        return createStoreFrom(config.get());
    }

    public static LocalRegionConfigSerializer_Factory of(Provider<Logger5> config) {
        return new LocalRegionConfigSerializer_Factory(config);
    }

    /**
     * Static path for a logger already in hand.
     */
    public static LocalRegionConfigSerializer createStoreFrom(Logger5 logger) {
        return new LocalRegionConfigSerializer(logger);
    }
}
