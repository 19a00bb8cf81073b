package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderResultReporter, which ControllerFactory passes into EnrouteStopUpdater.
 */
public final class EventBusFactory implements lqh {
    private final lty<OngoingOrderSafetyLoader> orderContextProvider;

    private final lty<OrderDetailFetcher2> listenerProvider;

    public EventBusFactory(lty<OngoingOrderSafetyLoader> orderContextProvider,
                           lty<OrderDetailFetcher2> listenerProvider) {
        this.orderContextProvider = orderContextProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public OrderResultReporter get() {
        // The loader and fetcher are fetched per call, in constructor order.
        return newInstance(orderContextProvider.get(), listenerProvider.get());
    }

    public static EventBusFactory create(lty<OngoingOrderSafetyLoader> orderContextProvider,
                                         lty<OrderDetailFetcher2> listenerProvider) {
        return new EventBusFactory(orderContextProvider, listenerProvider);
    }

    /**
     * Static path taking the loader and fetcher directly.
     */
    public static OrderResultReporter newInstance(OngoingOrderSafetyLoader context,
                                                  OrderDetailFetcher2 orderUpdateListener) {
        return new OrderResultReporter(context, orderUpdateListener);
    }
}
