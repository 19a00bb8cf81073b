package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderDetailFetchHandler from the loader and the OrderDetailFetcher2.
 */
public final class SessionFactory2 implements Factory {
    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    private final Provider<OrderDetailFetcher2> listenerProvider;

    public SessionFactory2(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                           Provider<OrderDetailFetcher2> listenerProvider) {
        this.orderContextProvider = orderContextProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public OrderDetailFetchHandler get() {
        // Both providers are resolved per call; the output feeds CoordinatorFactory as a reload
        // handler.
        return newInstance(orderContextProvider.get(), listenerProvider.get());
    }

    public static SessionFactory2 create(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                                         Provider<OrderDetailFetcher2> listenerProvider) {
        return new SessionFactory2(orderContextProvider, listenerProvider);
    }

    public static OrderDetailFetchHandler newInstance(OngoingOrderSafetyLoader context, OrderDetailFetcher2 orderUpdateListener) {
        return new OrderDetailFetchHandler(context, orderUpdateListener);
    }
}
