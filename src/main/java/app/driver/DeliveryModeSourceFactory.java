/*
 * Dagger factory that assembles a PaymentChannelRepository from a DeliveryModeSource and a
 * DeliveryPlusDataSource. get forwards to create, which takes one instance from each provider and
 * hands both to the static provide; of and provide also let code outside Dagger build the factory
 * or the repository.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeliveryModeSourceFactory implements Factory {
    private final Provider<DeliveryModeSource> sourceProvider;
    /**
     * Supplies the DeliveryPlusDataSource, the second PaymentChannelRepository constructor
     * argument.
     */
    private final Provider<DeliveryPlusDataSource> zoomProvider;

    @Override
    public Object get() {
        return create();
    }

    public DeliveryModeSourceFactory(Provider<DeliveryModeSource> sourceProvider, Provider<DeliveryPlusDataSource> zoomProvider) {
        this.sourceProvider = sourceProvider;
        this.zoomProvider = zoomProvider;
    }

    /**
     * Both providers are read again on every call, in constructor-argument order: the mode source
     * first, then the DeliveryPlusDataSource.
     */
    public PaymentChannelRepository create() {
        return provide(sourceProvider.get(), zoomProvider.get());
    }

    public static DeliveryModeSourceFactory of(Provider<DeliveryModeSource> sourceProvider, Provider<DeliveryPlusDataSource> zoomProvider) {
        return new DeliveryModeSourceFactory(sourceProvider, zoomProvider);
    }

    public static PaymentChannelRepository provide(DeliveryModeSource deliveryModeSource, DeliveryPlusDataSource deliveryPlusDataSource) {
        return new PaymentChannelRepository(deliveryModeSource, deliveryPlusDataSource);
    }

}
