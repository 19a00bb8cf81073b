package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderDetailFetchHandler from the loader and the OrderDetailErrorMapper.
 */
public final class OrderDetailFetchHandlerFactory implements Factory {
    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    private final Provider<OrderDetailErrorMapper> listenerProvider;

    public OrderDetailFetchHandlerFactory(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                           Provider<OrderDetailErrorMapper> listenerProvider) {
        this.orderContextProvider = orderContextProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public OrderDetailFetchHandler get() {
        // Both providers are resolved per call; the output feeds CoordinatorFactory as a reload
        // handler.
        return newInstance(orderContextProvider.get(), listenerProvider.get());
    }

    public static OrderDetailFetchHandlerFactory create(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                                         Provider<OrderDetailErrorMapper> listenerProvider) {
        return new OrderDetailFetchHandlerFactory(orderContextProvider, listenerProvider);
    }

    public static OrderDetailFetchHandler newInstance(OngoingOrderSafetyLoader context, OrderDetailErrorMapper orderUpdateListener) {
        return new OrderDetailFetchHandler(context, orderUpdateListener);
    }
}
