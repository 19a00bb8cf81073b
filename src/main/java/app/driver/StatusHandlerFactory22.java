package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a fetcher from OrderStatusFactory's output type in a new OrderDetailUseCase2 on each get()
 * call.
 */
public final class StatusHandlerFactory22 implements Factory {
    private final Provider<OrderDetailFetcher3> handlerProvider;

    public StatusHandlerFactory22(Provider<OrderDetailFetcher3> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    /**
     * The fetcher is obtained again on each call, unless handlerProvider caches it.
     */
    @Override
    public OrderDetailUseCase2 get() {
        return newInstance(handlerProvider.get());
    }

    /**
     * Only stores the provider.
     */
    public static StatusHandlerFactory22 create(Provider<OrderDetailFetcher3> handlerProvider) {
        return new StatusHandlerFactory22(handlerProvider);
    }

    public static OrderDetailUseCase2 newInstance(OrderDetailFetcher3 statusHandler) {
        return new OrderDetailUseCase2(statusHandler);
    }
}
