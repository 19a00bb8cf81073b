package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderDetailCoordinator, which ReducerFactory hands to ArrivalReporter.
 */
public final class ScreenFactory2 implements lqh {
    private final lty<OngoingOrderSafetyLoader> orderContextProvider;

    private final lty<OrderDetailFetcher2> listenerProvider;

    private final lty<EventListener2> loggerProvider;

    private final lty<DriverAccountService> analyticsProvider;

    private final lty<DriverTripInfo> resourceProvider;

    public ScreenFactory2(lty<OngoingOrderSafetyLoader> orderContextProvider,
                          lty<OrderDetailFetcher2> listenerProvider,
                          lty<EventListener2> loggerProvider,
                          lty<DriverAccountService> analyticsProvider,
                          lty<DriverTripInfo> resourceProvider) {
        this.orderContextProvider = orderContextProvider;
        this.listenerProvider = listenerProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public OrderDetailCoordinator get() {
        // Five providers are resolved on each call in constructor order; EventListener2 comes from
        // the field named loggerProvider and DriverAccountService from analyticsProvider.
        return newInstance(orderContextProvider.get(), listenerProvider.get(), loggerProvider.get()
                , analyticsProvider.get(), resourceProvider.get());
    }

    public static ScreenFactory2 create(lty<OngoingOrderSafetyLoader> orderContextProvider,
                                        lty<OrderDetailFetcher2> listenerProvider,
                                        lty<EventListener2> loggerProvider,
                                        lty<DriverAccountService> analyticsProvider,
                                        lty<DriverTripInfo> resourceProvider) {
        return new ScreenFactory2(orderContextProvider, listenerProvider, loggerProvider, analyticsProvider, resourceProvider);
    }

    /**
     * Parameter order must follow the coordinator constructor: loader, fetcher, listener, account
     * service, trip info.
     */
    public static OrderDetailCoordinator newInstance(OngoingOrderSafetyLoader context,
                                                     OrderDetailFetcher2 orderUpdateListener,
                                                     EventListener2 logger,
                                                     DriverAccountService analytics,
                                                     DriverTripInfo resourceProvider) {
        return new OrderDetailCoordinator(context, orderUpdateListener, logger, analytics, resourceProvider);
    }
}
