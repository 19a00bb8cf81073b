package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a LocalOrderPhoneNumberInfoSerializer with the logger fetched on each get().
 */
public final class LocalOrderPhoneNumberInfoSerializerFactory implements Factory {
    private final Provider<DriverLogger> config;

    public LocalOrderPhoneNumberInfoSerializerFactory(Provider<DriverLogger> config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return createSource();
    }

    public LocalOrderPhoneNumberInfoSerializer createSource() {
        return createSourceFrom(config.get());
    }

    public static LocalOrderPhoneNumberInfoSerializerFactory of(Provider<DriverLogger> config) {
        return new LocalOrderPhoneNumberInfoSerializerFactory(config);
    }

    /**
     * Static path for a logger already in hand.
     */
    public static LocalOrderPhoneNumberInfoSerializer createSourceFrom(DriverLogger logger) {
        return new LocalOrderPhoneNumberInfoSerializer(logger);
    }
}
