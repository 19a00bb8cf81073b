/*
 * Builds a LocalMetaDataSerializer that receives a DriverLogger. create only holds the logger
 * provider; each get() resolves it then and passes the logger to newInstance, which can also be
 * called directly.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocalMetaDataSerializerFactory implements Factory {
    /**
     * Resolved on each get(), so sharing of the logger depends on this provider's scope.
     */
    private final Provider<DriverLogger> logger;

    public LocalMetaDataSerializerFactory(Provider<DriverLogger> logger) {
        this.logger = logger;
    }

    public LocalMetaDataSerializer createSerializer() {
        return newInstance(logger.get());
    }

    public static LocalMetaDataSerializerFactory create(Provider<DriverLogger> logger) {
        return new LocalMetaDataSerializerFactory(logger);
    }

    public static LocalMetaDataSerializer newInstance(DriverLogger logger) {
        return new LocalMetaDataSerializer(logger);
    }

    @Override
    public Object get() {
        return createSerializer();
    }
}
