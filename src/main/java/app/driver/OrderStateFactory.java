package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OrderInfoLoader2 from an API service and an OngoingOrderSafetyLoader provider.
 */
public final class OrderStateFactory implements lqh {
    private final lty<OrderApiService> contextProvider;

    private final lty<OngoingOrderSafetyLoader> orderContextProvider;

    public OrderStateFactory(lty<OrderApiService> contextProvider,
                             lty<OngoingOrderSafetyLoader> orderContextProvider) {
        this.contextProvider = contextProvider;
        this.orderContextProvider = orderContextProvider;
    }

    @Override
    public OrderInfoLoader2 get() {
        // Both providers are resolved on each get(), so the loader sees whatever instances they
        // hand out at that moment.
        return newInstance(contextProvider.get(), orderContextProvider.get());
    }

    public static OrderStateFactory create(lty<OrderApiService> contextProvider,
                                           lty<OngoingOrderSafetyLoader> orderContextProvider) {
        return new OrderStateFactory(contextProvider, orderContextProvider);
    }

    public static OrderInfoLoader2 newInstance(OrderApiService contextResponse,
                                               OngoingOrderSafetyLoader context) {
        return new OrderInfoLoader2(contextResponse, context);
    }
}
