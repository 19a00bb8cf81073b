package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a LocalRegionConfigSerializer with the logger fetched on each get().
 */
public final class LocalRegionConfigSerializer_Factory implements Factory {
    private final Provider<DriverLogger> config;

    public LocalRegionConfigSerializer_Factory(Provider<DriverLogger> config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public LocalRegionConfigSerializer createStore() {
        return createStoreFrom(config.get());
    }

    public static LocalRegionConfigSerializer_Factory of(Provider<DriverLogger> config) {
        return new LocalRegionConfigSerializer_Factory(config);
    }

    /**
     * Static path for a logger already in hand.
     */
    public static LocalRegionConfigSerializer createStoreFrom(DriverLogger logger) {
        return new LocalRegionConfigSerializer(logger);
    }
}
