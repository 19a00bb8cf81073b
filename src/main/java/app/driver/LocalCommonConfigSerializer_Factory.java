package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds LocalCommonConfigSerializer with a logger fetched from its provider on each call.
 */
public final class LocalCommonConfigSerializer_Factory implements Factory {
    private final Provider<DriverLogger> logger;

    public LocalCommonConfigSerializer_Factory(Provider<DriverLogger> logger) {
        this.logger = logger;
    }

    /**
     * Every call returns a new serializer instance bound to the current logger.
     */
    public LocalCommonConfigSerializer createSerializer() {
        return newInstance(logger.get());
    }

    public static LocalCommonConfigSerializer_Factory create(Provider<DriverLogger> logger) {
        return new LocalCommonConfigSerializer_Factory(logger);
    }

    public static LocalCommonConfigSerializer newInstance(DriverLogger logger) {
        return new LocalCommonConfigSerializer(logger);
    }

    @Override
    public Object get() {
        return createSerializer();
    }
}
