package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds LocalMetaDataSerializer with a logger fetched from its provider on each call.
 */
public final class LocalMetaDataSerializerFactory implements Factory {
    private final Provider<AppLogger> logger;

    public LocalMetaDataSerializerFactory(Provider<AppLogger> logger) {
        this.logger = logger;
    }

    /**
     * Every call returns a new serializer bound to the current logger.
     */
    public LocalMetaDataSerializer createSerializer() {
        return newInstance(logger.get());
    }

    public static LocalMetaDataSerializerFactory create(Provider<AppLogger> logger) {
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
