package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderDetailCoordinator, which ReducerFactory hands to ArrivalReporter.
 */
public final class OrderDetailCoordinatorFactory implements Factory {
    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    private final Provider<OrderDetailErrorMapper> listenerProvider;

    private final Provider<AnalyticsEventListener> loggerProvider;

    private final Provider<DriverAccountService> analyticsProvider;

    private final Provider<DriverTripInfo> resourceProvider;

    public OrderDetailCoordinatorFactory(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                          Provider<OrderDetailErrorMapper> listenerProvider,
                          Provider<AnalyticsEventListener> loggerProvider,
                          Provider<DriverAccountService> analyticsProvider,
                          Provider<DriverTripInfo> resourceProvider) {
        this.orderContextProvider = orderContextProvider;
        this.listenerProvider = listenerProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public OrderDetailCoordinator get() {
        // Five providers are resolved on each call in constructor order; AnalyticsEventListener comes from
        // the field named loggerProvider and DriverAccountService from analyticsProvider.
        return newInstance(orderContextProvider.get(), listenerProvider.get(), loggerProvider.get()
                , analyticsProvider.get(), resourceProvider.get());
    }

    public static OrderDetailCoordinatorFactory create(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                                        Provider<OrderDetailErrorMapper> listenerProvider,
                                        Provider<AnalyticsEventListener> loggerProvider,
                                        Provider<DriverAccountService> analyticsProvider,
                                        Provider<DriverTripInfo> resourceProvider) {
        return new OrderDetailCoordinatorFactory(orderContextProvider, listenerProvider, loggerProvider, analyticsProvider, resourceProvider);
    }

    /**
     * Parameter order must follow the coordinator constructor: loader, fetcher, listener, account
     * service, trip info.
     */
    public static OrderDetailCoordinator newInstance(OngoingOrderSafetyLoader context,
                                                     OrderDetailErrorMapper orderUpdateListener,
                                                     AnalyticsEventListener logger,
                                                     DriverAccountService analytics,
                                                     DriverTripInfo resourceProvider) {
        return new OrderDetailCoordinator(context, orderUpdateListener, logger, analytics, resourceProvider);
    }
}
