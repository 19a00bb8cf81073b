package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderAcceptor, used by TaskFactory2 as the pick-up handler's orderUseCase.
 */
public final class HandlerFactory implements lqh {
    private final lty<OrderCheckUseCase> profileProvider;

    private final lty<OngoingOrderSafetyLoader> orderContextProvider;

    private final lty<OrderFlowMonitor> monitorProvider;

    private final lty<OrderFlowReporter> locationProvider;

    private final lty<FlagAdapter> statusMapperProvider;

    private final lty<EventSink> schedulerProvider;

    private final lty<LocationStore> driverRepositoryProvider;

    public HandlerFactory(lty<OrderCheckUseCase> profileProvider,
                          lty<OngoingOrderSafetyLoader> orderContextProvider,
                          lty<OrderFlowMonitor> monitorProvider,
                          lty<OrderFlowReporter> locationProvider,
                          lty<FlagAdapter> statusMapperProvider,
                          lty<EventSink> schedulerProvider,
                          lty<LocationStore> driverRepositoryProvider) {
        this.profileProvider = profileProvider;
        this.orderContextProvider = orderContextProvider;
        this.monitorProvider = monitorProvider;
        this.locationProvider = locationProvider;
        this.statusMapperProvider = statusMapperProvider;
        this.schedulerProvider = schedulerProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    @Override
    public OrderAcceptor get() {
        // Seven providers are resolved per call; the event sink comes before the location store
        // here, unlike the other factories that take both.
        return newInstance(profileProvider.get(), orderContextProvider.get(), monitorProvider
                .get(), locationProvider.get(), statusMapperProvider.get(),
                schedulerProvider.get(), driverRepositoryProvider.get());
    }

    public static HandlerFactory create(lty<OrderCheckUseCase> profileProvider,
                                        lty<OngoingOrderSafetyLoader> orderContextProvider,
                                        lty<OrderFlowMonitor> monitorProvider,
                                        lty<OrderFlowReporter> locationProvider,
                                        lty<FlagAdapter> statusMapperProvider,
                                        lty<EventSink> schedulerProvider,
                                        lty<LocationStore> driverRepositoryProvider) {
        return new HandlerFactory(profileProvider, orderContextProvider, monitorProvider, locationProvider, statusMapperProvider, schedulerProvider, driverRepositoryProvider);
    }

    /**
     * OrderCheckUseCase is passed first as accountPort; the order must match the OrderAcceptor
     * constructor exactly.
     */
    public static OrderAcceptor newInstance(OrderCheckUseCase accountPort, OngoingOrderSafetyLoader context, OrderFlowMonitor monitor, OrderFlowReporter location, FlagAdapter statusMapper, EventSink scheduler, LocationStore driverRepository) {
        return new OrderAcceptor(accountPort, context, monitor, location, statusMapper, scheduler, driverRepository);
    }
}
