/*
 * Builds OrderAcceptor objects from seven providers: an order check use case, the safety loader,
 * the order flow monitor, the flow reporter, a flag adapter, an event sink and the location store.
 * The factory resolves nothing when it is constructed. Each get() call resolves every provider
 * once, left to right, and passes the results to newInstance, which calls the OrderAcceptor
 * constructor in the same order.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderAcceptor, used by PickUpStatusHandlerFactory as the pick-up handler's orderUseCase.
 */
public final class HandlerFactory implements Factory {
    private final Provider<OrderCheckUseCase> profileProvider;

    /**
     * Same OngoingOrderSafetyLoader type that OrderContextFactory builds and that several other
     * factories in this package also take.
     */
    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    private final Provider<OrderFlowMonitor> monitorProvider;

    private final Provider<OrderFlowReporter> locationProvider;

    private final Provider<FlagAdapter> statusMapperProvider;

    private final Provider<EventSink> schedulerProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    public HandlerFactory(Provider<OrderCheckUseCase> profileProvider,
                          Provider<OngoingOrderSafetyLoader> orderContextProvider,
                          Provider<OrderFlowMonitor> monitorProvider,
                          Provider<OrderFlowReporter> locationProvider,
                          Provider<FlagAdapter> statusMapperProvider,
                          Provider<EventSink> schedulerProvider,
                          Provider<LocationStore> driverRepositoryProvider) {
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
        // Arguments must follow newInstance's parameter order; the monitor is the imported
        // OrderFlowMonitor class, not a type from this package.
        return newInstance(profileProvider.get(), orderContextProvider.get(), monitorProvider
                .get(), locationProvider.get(), statusMapperProvider.get(),
                schedulerProvider.get(), driverRepositoryProvider.get());
    }

    /**
     * Returns a new factory and does not call any provider.
     */
    public static HandlerFactory create(Provider<OrderCheckUseCase> profileProvider,
                                        Provider<OngoingOrderSafetyLoader> orderContextProvider,
                                        Provider<OrderFlowMonitor> monitorProvider,
                                        Provider<OrderFlowReporter> locationProvider,
                                        Provider<FlagAdapter> statusMapperProvider,
                                        Provider<EventSink> schedulerProvider,
                                        Provider<LocationStore> driverRepositoryProvider) {
        return new HandlerFactory(profileProvider, orderContextProvider, monitorProvider, locationProvider, statusMapperProvider, schedulerProvider, driverRepositoryProvider);
    }

    /**
     * Can be used without a factory instance; it forwards its seven arguments unchanged and
     * creates a new OrderAcceptor on every call.
     */
    public static OrderAcceptor newInstance(OrderCheckUseCase accountPort, OngoingOrderSafetyLoader context, OrderFlowMonitor monitor, OrderFlowReporter location, FlagAdapter statusMapper, EventSink scheduler, LocationStore driverRepository) {
        return new OrderAcceptor(accountPort, context, monitor, location, statusMapper, scheduler, driverRepository);
    }
}
