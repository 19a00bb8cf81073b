/*
 * Dagger factory for PickUpStaticInfoMapper: get and createInstance obtain a PickUpTimeFormatter
 * from the stored provider and hand it to the static newInstance, which calls the mapper
 * constructor with it.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PickUpStaticInfoMapperFactory implements Factory {
    private final Provider<PickUpTimeFormatter> pickUpTimeFormatterProvider;

    public PickUpStaticInfoMapperFactory(Provider<PickUpTimeFormatter> pickUpTimeFormatterProvider) {
        this.pickUpTimeFormatterProvider = pickUpTimeFormatterProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public static PickUpStaticInfoMapperFactory create(Provider<PickUpTimeFormatter> pickUpTimeFormatterProvider) {
        return new PickUpStaticInfoMapperFactory(pickUpTimeFormatterProvider);
    }

    /**
     * Nothing is cached, so every call asks the provider again and constructs a new mapper;
     * callers of get receive it typed as Object.
     */
    public PickUpStaticInfoMapper createInstance() {
        return newInstance(pickUpTimeFormatterProvider.get());
    }

    public static PickUpStaticInfoMapper newInstance(PickUpTimeFormatter pickUpTimeFormatter) {
        return new PickUpStaticInfoMapper(pickUpTimeFormatter);
    }
}
