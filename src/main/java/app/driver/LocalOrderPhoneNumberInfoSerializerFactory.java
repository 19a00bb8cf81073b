package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a LocalOrderPhoneNumberInfoSerializer with the logger fetched on each get().
 */
public final class LocalOrderPhoneNumberInfoSerializerFactory implements Factory {
    private final Provider<Logger5> config;

    public LocalOrderPhoneNumberInfoSerializerFactory(Provider<Logger5> config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return createSource();
    }

    public LocalOrderPhoneNumberInfoSerializer createSource() {
        return createSourceFrom(config.get());
    }

    public static LocalOrderPhoneNumberInfoSerializerFactory of(Provider<Logger5> config) {
        return new LocalOrderPhoneNumberInfoSerializerFactory(config);
    }

    /**
     * Static path for a logger already in hand.
     */
    public static LocalOrderPhoneNumberInfoSerializer createSourceFrom(Logger5 logger) {
        return new LocalOrderPhoneNumberInfoSerializer(logger);
    }
}
