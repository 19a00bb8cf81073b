package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new OrderRepositoryImpl2 from whatever OrderService the provider returns at
 * that moment.
 */
public final class OrderRepositoryImpl2Factory implements Factory {
    private final Provider<OrderService> provider;

    @Override
    public Object get() {
        return create();
    }

    public OrderRepositoryImpl2Factory(Provider<OrderService> provider) {
        this.provider = provider;
    }

    public OrderRepositoryImpl2 create() {
        return provide(provider.get());
    }

    public static OrderRepositoryImpl2Factory of(Provider<OrderService> provider) {
        return new OrderRepositoryImpl2Factory(provider);
    }

    public static OrderRepositoryImpl2 provide(OrderService orderService) {
        return new OrderRepositoryImpl2(orderService);
    }

}
