/*
 * Builds a CurrencyConfigSerializer that receives a DriverLogger. create keeps the logger
 * provider; each get() resolves it and passes the logger to newInstance, which can also be used
 * directly.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CurrencyConfigSerializerFactory implements Factory {
    /**
     * Resolved per get(), so sharing of the logger depends on this provider's scope.
     */
    private final Provider<DriverLogger> logger;

    public CurrencyConfigSerializerFactory(Provider<DriverLogger> logger) {
        this.logger = logger;
    }

    public CurrencyConfigSerializer createSerializer() {
        return newInstance(logger.get());
    }

    public static CurrencyConfigSerializerFactory create(Provider<DriverLogger> logger) {
        return new CurrencyConfigSerializerFactory(logger);
    }

    public static CurrencyConfigSerializer newInstance(DriverLogger logger) {
        return new CurrencyConfigSerializer(logger);
    }

    @Override
    public Object get() {
        return createSerializer();
    }
}
