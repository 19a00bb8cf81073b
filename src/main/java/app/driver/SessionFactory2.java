package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderDetailFetchHandler from the loader and the OrderDetailFetcher2.
 */
public final class SessionFactory2 implements lqh {
    private final lty<OngoingOrderSafetyLoader> orderContextProvider;

    private final lty<OrderDetailFetcher2> listenerProvider;

    public SessionFactory2(lty<OngoingOrderSafetyLoader> orderContextProvider,
                           lty<OrderDetailFetcher2> listenerProvider) {
        this.orderContextProvider = orderContextProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public OrderDetailFetchHandler get() {
        // Both providers are resolved per call; the output feeds CoordinatorFactory as a reload
        // handler.
        return newInstance(orderContextProvider.get(), listenerProvider.get());
    }

    public static SessionFactory2 create(lty<OngoingOrderSafetyLoader> orderContextProvider,
                                         lty<OrderDetailFetcher2> listenerProvider) {
        return new SessionFactory2(orderContextProvider, listenerProvider);
    }

    public static OrderDetailFetchHandler newInstance(OngoingOrderSafetyLoader context, OrderDetailFetcher2 orderUpdateListener) {
        return new OrderDetailFetchHandler(context, orderUpdateListener);
    }
}
