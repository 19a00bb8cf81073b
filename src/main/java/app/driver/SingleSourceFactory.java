/*
 * Builds an OrderDetailLoader from a single OrderApiService provider, resolving the provider on
 * every get() call so that each call yields a new loader.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingleSourceFactory implements Factory {
    private final Provider<OrderApiService> contextProvider;

    public SingleSourceFactory(Provider<OrderApiService> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderDetailLoader get() {
        return newInstance(contextProvider.get());
    }

    public static SingleSourceFactory create(Provider<OrderApiService> contextProvider) {
        return new SingleSourceFactory(contextProvider);
    }

    /**
     * Direct path for callers that already hold the service.
     */
    public static OrderDetailLoader newInstance(OrderApiService contextResponse) {
        return new OrderDetailLoader(contextResponse);
    }
}
