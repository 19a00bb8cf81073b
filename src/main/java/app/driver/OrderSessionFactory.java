/*
 * Builds StartUnloadingUseCase objects from eight providers: the safety loader, an unloading API
 * use case, the location store, the order flow monitor, the flow reporter, a flag adapter, a
 * driver logger and an event sink. The constructor only stores the providers. get() resolves each
 * one once, left to right, and newInstance passes the values to the StartUnloadingUseCase
 * constructor in the same order. StatusHandlerFactory takes a Provider<StartUnloadingUseCase> as
 * its first input, so this use case feeds the geofence stop handler.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderSessionFactory implements Factory {
    /**
     * The loader type built by OrderContextFactory, passed as the use case constructor's first
     * argument.
     */
    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    private final Provider<StartUnloadingApiUseCase> profileProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    private final Provider<OrderFlowMonitor> monitorProvider;

    private final Provider<OrderFlowReporter> locationProvider;

    private final Provider<FlagAdapter> statusMapperProvider;

    private final Provider<DriverLogger> repositoryProvider;

    private final Provider<EventSink> schedulerProvider;

    public OrderSessionFactory(
            Provider<OngoingOrderSafetyLoader> orderContextProvider,
            Provider<StartUnloadingApiUseCase> profileProvider, Provider<LocationStore> driverRepositoryProvider,
            Provider<OrderFlowMonitor> monitorProvider,
            Provider<OrderFlowReporter> locationProvider,
            Provider<FlagAdapter> statusMapperProvider,
            Provider<DriverLogger> repositoryProvider,
            Provider<EventSink> schedulerProvider) {
        this.orderContextProvider = orderContextProvider;
        this.profileProvider = profileProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.monitorProvider = monitorProvider;
        this.locationProvider = locationProvider;
        this.statusMapperProvider = statusMapperProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public StartUnloadingUseCase get() {
        // Values go to newInstance by position, so the logger lands in the sessionState parameter
        // and the event sink comes last.
        return newInstance(orderContextProvider.get(), profileProvider.get(), driverRepositoryProvider
                .get(), monitorProvider.get(), locationProvider.get(), statusMapperProvider.get(),
                repositoryProvider.get(), schedulerProvider.get());
    }

    /**
     * Static shortcut for the constructor; it builds only the factory, so no dependency is created
     * until get() runs.
     */
    public static OrderSessionFactory create(
            Provider<OngoingOrderSafetyLoader> orderContextProvider,
            Provider<StartUnloadingApiUseCase> profileProvider, Provider<LocationStore> driverRepositoryProvider,
            Provider<OrderFlowMonitor> monitorProvider, Provider<OrderFlowReporter> locationProvider,
            Provider<FlagAdapter> statusMapperProvider, Provider<DriverLogger> repositoryProvider,
            Provider<EventSink> schedulerProvider) {
        return new OrderSessionFactory(orderContextProvider, profileProvider, driverRepositoryProvider, monitorProvider, locationProvider, statusMapperProvider, repositoryProvider, schedulerProvider);
    }

    /**
     * StartUnloadingApiUseCase is passed as accountPort and LocationStore as driverPort.
     */
    public static StartUnloadingUseCase newInstance(OngoingOrderSafetyLoader context, StartUnloadingApiUseCase accountPort, LocationStore driverPort, OrderFlowMonitor monitor, OrderFlowReporter location, FlagAdapter statusMapper, DriverLogger sessionState, EventSink scheduler) {
        return new StartUnloadingUseCase(context, accountPort, driverPort, monitor, location, statusMapper, sessionState, scheduler);
    }
}
