/*
 * Dagger factory that wraps an OrderService in a new RequestingHAK. get delegates to create, which
 * takes the service from the provider and passes it to the static provide; provide can also be
 * called without Dagger.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderRepositoryImpl2Factory implements Factory {
    private final Provider<OrderService> provider;

    @Override
    public Object get() {
        return create();
    }

    public OrderRepositoryImpl2Factory(Provider<OrderService> provider) {
        this.provider = provider;
    }

    public RequestingHAK create() {
        return provide(provider.get());
    }

    public static OrderRepositoryImpl2Factory of(Provider<OrderService> provider) {
        return new OrderRepositoryImpl2Factory(provider);
    }

    public static RequestingHAK provide(OrderService orderService) {
        return new RequestingHAK(orderService);
    }

}
