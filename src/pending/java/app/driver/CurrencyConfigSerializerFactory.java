package app.driver;

import dagger.internal.InstanceFactory;

/**
 * Builds CurrencyConfigSerializer with a logger fetched from its provider on each call.
 */
public final class CurrencyConfigSerializerFactory implements InstanceFactory {
    private final DependencyProvider<AppLogger> logger;

    public CurrencyConfigSerializerFactory(DependencyProvider<AppLogger> logger) {
        this.logger = logger;
    }

    /**
     * Every call returns a new serializer bound to the current logger.
     */
    public CurrencyConfigSerializer createSerializer() {
        return newInstance(logger.get());
    }

    public static CurrencyConfigSerializerFactory create(DependencyProvider<AppLogger> logger) {
        return new CurrencyConfigSerializerFactory(logger);
    }

    public static CurrencyConfigSerializer newInstance(AppLogger logger) {
        return new CurrencyConfigSerializer(logger);
    }

    @Override
    public Object get() {
        return createSerializer();
    }
}
