package app.driver;

import dagger.internal.InstanceFactory;

/**
 * Builds LocalCommonConfigSerializer with a logger fetched from its provider on each call.
 */
public final class LocalCommonConfigSerializerFactory implements InstanceFactory {
    private final DependencyProvider<AppLogger> logger;

    public LocalCommonConfigSerializerFactory(DependencyProvider<AppLogger> logger) {
        this.logger = logger;
    }

    /**
     * Every call returns a new serializer instance bound to the current logger.
     */
    public LocalCommonConfigSerializer createSerializer() {
        return newInstance(logger.get());
    }

    public static LocalCommonConfigSerializerFactory create(DependencyProvider<AppLogger> logger) {
        return new LocalCommonConfigSerializerFactory(logger);
    }

    public static LocalCommonConfigSerializer newInstance(AppLogger logger) {
        return new LocalCommonConfigSerializer(logger);
    }

    @Override
    public Object get() {
        return createSerializer();
    }
}
