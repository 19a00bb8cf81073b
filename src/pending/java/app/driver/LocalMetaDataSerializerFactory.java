package app.driver;

import dagger.internal.InstanceFactory;

/**
 * Builds LocalMetaDataSerializer with a logger fetched from its provider on each call.
 */
public final class LocalMetaDataSerializerFactory implements InstanceFactory {
    private final DependencyProvider<AppLogger> logger;

    public LocalMetaDataSerializerFactory(DependencyProvider<AppLogger> logger) {
        this.logger = logger;
    }

    /**
     * Every call returns a new serializer bound to the current logger.
     */
    public LocalMetaDataSerializer createSerializer() {
        return newInstance(logger.get());
    }

    public static LocalMetaDataSerializerFactory create(DependencyProvider<AppLogger> logger) {
        return new LocalMetaDataSerializerFactory(logger);
    }

    public static LocalMetaDataSerializer newInstance(AppLogger logger) {
        return new LocalMetaDataSerializer(logger);
    }

    @Override
    public Object get() {
        return createSerializer();
    }
}
