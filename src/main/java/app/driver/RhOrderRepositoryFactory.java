package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new OrderTrackingGateway. The OrderActionService is fetched when create()
 * runs, not when the factory is constructed.
 */
public final class RhOrderRepositoryFactory implements Factory {
    private final Provider<OrderActionService> provider;

    @Override
    public Object get() {
        return create();
    }

    public RhOrderRepositoryFactory(Provider<OrderActionService> provider) {
        this.provider = provider;
    }

    public OrderTrackingGateway create() {
        return provide(provider.get());
    }

    public static RhOrderRepositoryFactory of(Provider<OrderActionService> provider) {
        return new RhOrderRepositoryFactory(provider);
    }

    public static OrderTrackingGateway provide(OrderActionService orderActionService) {
        return new OrderTrackingGateway(orderActionService);
    }

}
