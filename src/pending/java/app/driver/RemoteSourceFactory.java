package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new OrderTrackingGateway. The OrderActionService is fetched when create()
 * runs, not when the factory is constructed.
 */
public final class RemoteSourceFactory implements Factory {
    private final Provider<OrderActionService> provider;

    @Override
    public Object get() {
        return create();
    }

    public RemoteSourceFactory(Provider<OrderActionService> provider) {
        this.provider = provider;
    }

    public OrderTrackingGateway create() {
        return provide(provider.get());
    }

    public static RemoteSourceFactory of(Provider<OrderActionService> provider) {
        return new RemoteSourceFactory(provider);
    }

    public static OrderTrackingGateway provide(OrderActionService orderActionService) {
        return new OrderTrackingGateway(orderActionService);
    }

}
