package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OrderDetailLoader from a single OrderApiService provider.
 */
public final class SingleSourceFactory implements lqh {
    private final lty<OrderApiService> contextProvider;

    public SingleSourceFactory(lty<OrderApiService> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderDetailLoader get() {
        // The provider is asked on every call, not once at construction.
        return newInstance(contextProvider.get());
    }

    public static SingleSourceFactory create(lty<OrderApiService> contextProvider) {
        return new SingleSourceFactory(contextProvider);
    }

    public static OrderDetailLoader newInstance(OrderApiService contextResponse) {
        return new OrderDetailLoader(contextResponse);
    }
}
