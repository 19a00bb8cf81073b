package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderDetailFetcher2 from the shared OngoingOrderSafetyLoader.
 */
public final class ListenerFactory implements lqh {
    private final lty<OngoingOrderSafetyLoader> orderContextProvider;

    public ListenerFactory(lty<OngoingOrderSafetyLoader> orderContextProvider) {
        this.orderContextProvider = orderContextProvider;
    }

    @Override
    public OrderDetailFetcher2 get() {
        // A new fetcher per call unless the loader provider or this factory's binding caches it.
        return newInstance(orderContextProvider.get());
    }

    public static ListenerFactory create(lty<OngoingOrderSafetyLoader> orderContextProvider) {
        return new ListenerFactory(orderContextProvider);
    }

    public static OrderDetailFetcher2 newInstance(OngoingOrderSafetyLoader context) {
        return new OrderDetailFetcher2(context);
    }
}
